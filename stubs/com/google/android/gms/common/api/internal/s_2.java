// Stand-in for a play-services-base connection callback interface under its obfuscated name
// (implemented by app.prefs.TaskQueue in its connection role). No member of it is called here.
package com.google.android.gms.common.api.internal;

public interface s_2 {
}
