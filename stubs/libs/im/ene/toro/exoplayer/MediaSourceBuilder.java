package im.ene.toro.exoplayer;

/**
 * Stand-in for Toro's im.ene.toro.exoplayer.MediaSourceBuilder, written for this build (Toro is
 * not served by the registry). Only the DEFAULT constant the code names.
 */
public interface MediaSourceBuilder {
    MediaSourceBuilder DEFAULT = new MediaSourceBuilder() {
    };
}
