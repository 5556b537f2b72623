/*
 * Gives each of the app's animation resources an int id that can be passed wherever Android
 * expects an animation resource, such as AnimationUtils.loadAnimation. Every value has the form
 * 0x7f04xxxx: 0x7f is the application's own resource package, 0x04 is the type byte shared by all
 * animation entries, and the low 16 bits are the entry number, which here rises by one per
 * declaration from 0x0000 to 0x0025.
 */
package pj.ishuaji;

/**
 * The fields are compile-time constants, so javac copies their values into every class that reads
 * them; after the ids are regenerated, each such class has to be recompiled to see the new
 * numbers.
 */
public final class R$anim {
    public static final int clean_processbar=0x7f040000;
    public static final int comeout=0x7f040001;
    public static final int cycle_7=0x7f040002;
    public static final int disappear=0x7f040003;
    public static final int downloadbtn=0x7f040004;
    public static final int fadein_anim=0x7f040005;
    public static final int flash=0x7f040006;
    public static final int flash1=0x7f040007;
    public static final int flash2=0x7f040008;
    public static final int from_bottom_to_top=0x7f040009;
    public static final int garbage=0x7f04000a;
    public static final int garbage_restar=0x7f04000b;
    public static final int garbage_toemty=0x7f04000c;
    public static final int gc_anim_in_left=0x7f04000d;
    public static final int gc_anim_in_right=0x7f04000e;
    public static final int gc_anim_out_left=0x7f04000f;
    public static final int gc_anim_out_right=0x7f040010;
    public static final int gc_downloadbtn_default=0x7f040011;
    public static final int gc_downloadbtn_download=0x7f040012;
    public static final int gc_progressbar_green=0x7f040013;
    public static final int greentogray=0x7f040014;
    public static final int layout_from_right_to_left=0x7f040015;
    public static final int listview_from_right_toleft=0x7f040016;
    public static final int my_bar=0x7f040017;
    public static final int myseekbar=0x7f040018;
    public static final int progressbar_style=0x7f040019;
    public static final int progressbar_style2=0x7f04001a;
    public static final int push_top_in=0x7f04001b;
    public static final int push_top_in2=0x7f04001c;
    public static final int push_top_out=0x7f04001d;
    public static final int push_top_out2=0x7f04001e;
    public static final int scale_show=0x7f04001f;
    public static final int shake=0x7f040020;
    public static final int slide_in_left=0x7f040021;
    public static final int slide_in_right=0x7f040022;
    public static final int slide_out_left=0x7f040023;
    public static final int slide_out_right=0x7f040024;
    /**
     * star is 0x7f040025, and entry 0x25 is 37, so counting from zero this type holds 38
     * animations, one per field above.
     */
    public static final int star=0x7f040025;
}
