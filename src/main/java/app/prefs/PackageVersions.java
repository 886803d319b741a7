/*
 * Looks up an installed package's version code and keeps a fixed list of package-name prefixes.
 * For the Play Store package it also reads the signing certificates and compares each one's Base64
 * digest with a fixed value; that comparison decides the sign of the result. Other packages return
 * their version code unchanged. Any failure, including a missing package, returns -1.
 */
package app.prefs;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import app.util.AdUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class PackageVersions {
  public static final List knownPackages;

  public static int getVersionCode(String packageName) {
    PackageInfo packageInfo;
    try {
      boolean isPlayStore = packageName.equals("com.android.vending");
      int flags;
      if (isPlayStore) {
        // API 28 and later ask for signing certificates. Older devices use the legacy flag value
        // 64, and their results are read from packageInfo.signatures below.
        flags = Build.VERSION.SDK_INT >= 28 ? PackageManager.GET_SIGNING_CERTIFICATES : 64;
      } else {
        flags = 0;
      }
      packageInfo = PackageUtils.getPackageManager().getPackageInfo(packageName, flags);
      if (isPlayStore) {
            boolean z;
            Signature[] signatureArr;
            if (Build.VERSION.SDK_INT >= 28) {
                // With several signers, only the current content signers are checked. With a
                // single signer, its certificate history is checked instead, so any certificate in
                // that history can match.
                if (packageInfo.signingInfo.hasMultipleSigners()) {
                    signatureArr = packageInfo.signingInfo.getApkContentsSigners();
                } else {
                    signatureArr = packageInfo.signingInfo.getSigningCertificateHistory();
                }
            } else {
                signatureArr = packageInfo.signatures;
            }
            // A Play Store without the expected signing certificate reports its version negated.
            int length = signatureArr.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    z = false;
                    break;
                }
                byte[] digest = AdUtils.digest(signatureArr[i2].toByteArray());
                if ("zen2II1nK1Sx2swLcCn16w".equals(Base64.encodeToString(digest, 11))) {
                    z = true;
                    break;
                }
                i2++;
            }
            int versionCode = packageInfo.versionCode;
            if (!z) {
                return -versionCode;
            }
            return versionCode;
      }
    } catch (Throwable e) {
      e.printStackTrace();
      packageInfo = null;
    }

    if (packageInfo == null) {
      return -1;
    }
    return packageInfo.versionCode;
  }

  static {
    knownPackages = Collections.unmodifiableList(Arrays.asList(
      "com.example.vendorone.",
      "com.example.vendortwo.",
      "com.appbrain.",
      "com.example.vendor_one."));
  }
}
