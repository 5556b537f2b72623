package pj.ishuaji;

/**
 * Boolean defaults, type byte 0x0d. Each field pairs by name with an attribute in R$attr:
 * centered, snap, selectedBold and fades.
 */
public final class R$bool {
        /**
         *Default value for centered
         */

        public static final int default_circle_indicator_centered=0x7f0d0000;
        /**
         *Default value for snap
         */

        public static final int default_circle_indicator_snap=0x7f0d0001;
        /**
         *Default value for centered
         */

        public static final int default_line_indicator_centered=0x7f0d0002;
        /**
         *Default value for selected bold
         */

        public static final int default_title_indicator_selected_bold=0x7f0d0003;
        /**
         *Default value for fades
         */

        public static final int default_underline_indicator_fades=0x7f0d0004;
}
