/*
 * Snapshot of one item from a Catalog's parallel lists at a given index, with the catalog-wide
 * enabled flag and title copied alongside.
 */
package app.ads;

import app.messages.Catalog;
import app.messages.CatalogEntry;

public final class ScreenConfig {
    public final String title;
    public final String subtitle;
    public final String iconUrl;
    public final String imageUrl;
    public final String description;
    public final String target;
    public final int priority;
    public final boolean enabled;
    public final String type;
    public final String packageName;
    public final String bannerUrl;

    public ScreenConfig(Catalog config, int index){
        super();
        // These six lists must hold the index, since get is called without a size check.
        title = (String) config.tags_.get(index);
        subtitle = (String) config.labels_.get(index);
        iconUrl = (String) config.aliases_.get(index);
        imageUrl = (String) config.owners_.get(index);
        description = (String) config.hosts_.get(index);
        target = (String) config.paths_.get(index);
        int priority = 0;
        // Priority defaults to 0 when the codes list is too short for the index.
        if (config.codes_.size() > index) {
            this.priority = ((k1.d0_2) config.codes_).g(index);
        } else {
            this.priority = priority;
        }
        this.enabled = config.enabled_;
        this.packageName = config.title_;
        // An empty entries list yields the default entry's name; a non-empty one must reach the
        // index.
        CatalogEntry typeInfo = config.entries_.size() == 0 ? CatalogEntry.defaultInstance : (CatalogEntry) config.entries_.get(index);
        this.type = typeInfo.name_;
        // The banner image URL; "" when the list is too short.
        this.bannerUrl = config.keys_.size() > index ? (String) config.keys_.get(index) : "";
        k1.u_2 floatList;
        // The weight, note and extra lookups check size first, so short lists are skipped without
        // error.
        if (config.weights_.size() > index) {
            floatList = (k1.u_2) config.weights_;
            floatList.g(index); // bounds check
            float extraValue = floatList.b[index];
        }
        if (config.notes_.size() > index) {
            config.notes_.get(index);
        }
        if (config.extras_.size() > index) {
            config.extras_.get(index);
        }
    }
}
