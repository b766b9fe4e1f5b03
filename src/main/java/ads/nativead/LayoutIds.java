package ads.nativead;

/**
 * Fixed literal layout ids, pinned in res/values/public.xml so they match the packaged layouts.
 * Each layout's root must be a UnifiedNativeAdView holding the six ViewIds ad_ views, since the
 * load listeners cast the inflated root and populateAdView looks every one of them up.
 */
public final class LayoutIds {
    /**
     * Inflated by NativeLoadListener for SIZE_LARGE.
     */
    public static final int layout_nativead = 2131492928;
    /**
     * Inflated by SmallLoadListener for SIZE_SMALL.
     */
    public static final int layout_native_small = 2131492929;
    /**
     * Inflated by BannerLoadListener for SIZE_BANNER and any other size.
     */
    public static final int layout_native_banner = 2131492930;
}
