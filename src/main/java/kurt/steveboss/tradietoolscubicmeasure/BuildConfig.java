package kurt.steveboss.tradietoolscubicmeasure;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
