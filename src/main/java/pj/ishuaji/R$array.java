/*
 * Holds the app's single array resource id, under type byte 0x0a.
 */
package pj.ishuaji;

public final class R$array {
        /**
         *问题列表数组
         */

        public static final int frag_protection_array_questions=0x7f0a0000;
}
