package bidding.core.config;

/**
 * An ad zone: the code that names the slot in the game.
 */
public class AdzConfig {
    /**
     * Plain public field, null until a caller sets it.
     */
    public String adzCode;
}
