package ads;

/**
 * The offerwall's "ow" load for the given query parameters, as TaskRunner role 10 starts it. Nothing in the
 * SDK builds that role and the tree holds no loader for it, so load() only marks the load as started.
 */
public class ConfigLoader {
    public final String parameters;
    public volatile boolean loading;

    public ConfigLoader(String parameters) {
        this.parameters = parameters;
    }

    public void load() {
        loading = true;
    }
}
