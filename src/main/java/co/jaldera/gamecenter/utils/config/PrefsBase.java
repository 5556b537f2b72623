package co.jaldera.gamecenter.utils.config;

/**
 * Base of the game center's preference stores.
 */
public abstract class PrefsBase {
}
