package adsbid.core.manager;

/**
 * Shared ad rotation state of the slots.
 */
public class AdRotationManager {

    /**
     * Created with the class, so every slot reads and writes this same flag.
     */
    private static final AdRotationManager instance = new AdRotationManager();

    /** True until a Facebook banner has shown; after that, Facebook banner slots stop bidding. */
    public boolean fbBannerRota = true;

    public static AdRotationManager getInstance() {
        return instance;
    }
}
