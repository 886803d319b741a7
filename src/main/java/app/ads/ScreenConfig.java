package app.ads;

import app.messages.ConfigList;
import app.messages.ItemInfo;
import app.proto.FloatList;
import app.proto.IntList;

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

    /**
     * Reads one entry from parallel lists at index. The title to target lists must all reach index
     * or get throws; priorities default to 0 when too short.
     */
    public ScreenConfig(ConfigList config, int index){
        super();
        title = (String) config.titles.get(index);
        subtitle = (String) config.subtitles.get(index);
        iconUrl = (String) config.iconUrls.get(index);
        imageUrl = (String) config.imageUrls.get(index);
        description = (String) config.descriptions.get(index);
        target = (String) config.targets.get(index);
        int priority = 0;
        if (config.priorities.size() > index) {
            this.priority = ((IntList) config.priorities).getInt(index);
        } else {
            this.priority = priority;
        }
        this.enabled = config.enabled;
        this.packageName = config.packageName;
        // An empty types list falls back to the default; a non-empty list shorter than index
        // throws.
        ItemInfo typeInfo = config.types.size() == 0 ? ItemInfo.DEFAULT_INSTANCE : (ItemInfo) config.types.get(index);
        this.type = typeInfo.type;
        if (config.extraNames.size() > index) {
             config.extraNames.get(index);
        }
        FloatList floatList;
        if (config.extraWeights.size() > index) {
            floatList = (FloatList) config.extraWeights;
            floatList.checkIndex(index); // 边界检查
            float extraValue = floatList.values[index];
        }
        if (config.extraA.size() > index) {
            config.extraA.get(index);
        }
        if (config.extraB.size() > index) {
            config.extraB.get(index);
        }
    }
}
