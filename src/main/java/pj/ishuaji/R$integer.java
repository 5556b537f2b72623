package pj.ishuaji;

/**
 * Integer ids, type byte 0x0e. Each field holds only the key. The default numbers themselves, such
 * as the fade times, are read from resources at runtime.
 */
public final class R$integer {
        /**
         *Default value for orientation
         */

        public static final int default_circle_indicator_orientation=0x7f0e0000;
        /**
         *FooterIndicatorStyle
         */

        public static final int default_title_indicator_footer_indicator_style=0x7f0e0001;
        /**
         *LinePosition
         */

        public static final int default_title_indicator_line_position=0x7f0e0002;
        /**
         *Default length of time to wait before fading (in milliseconds)
         */

        public static final int default_underline_indicator_fade_delay=0x7f0e0003;
        /**
         *Default length of time to use when fading (in milliseconds)
         */

        public static final int default_underline_indicator_fade_length=0x7f0e0004;
}
