/*
 * Holder of loosely typed fields whose constructor presets only defaults, to DefaultValues.EMPTY,
 * when kind is 2; other kinds leave name null.
 */
package app.ads;

import app.defaults.DefaultValues;

public final class ConfigHolder {
    public Object data;
    public Object cache;
    public Object defaults;
    public Object listener;
    public String name;

    public ConfigHolder(int kind) {
        switch (kind) {
            case 2: {
                defaults = DefaultValues.EMPTY;
                break;
            }
            default: {
                name = null;
            }
        }
    }
}
