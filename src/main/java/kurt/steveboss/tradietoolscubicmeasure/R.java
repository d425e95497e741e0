package kurt.steveboss.tradietoolscubicmeasure;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int cone=0x7f020000;
        public static final int conemeasures=0x7f020001;
        public static final int cube=0x7f020002;
        public static final int cubemeasures=0x7f020003;
        public static final int cylinder=0x7f020004;
        public static final int cylindermeasures=0x7f020005;
        public static final int ic_action_search=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int measuring_tape_icon=0x7f020008;
        public static final int measuring_tape_icon_bmp=0x7f020009;
        public static final int pyramid=0x7f02000a;
        public static final int pyramidmeasures=0x7f02000b;
        public static final int sphere=0x7f02000c;
        public static final int spheremeasures=0x7f02000d;
        public static final int trapezoidal_prism=0x7f02000e;
        public static final int trapezoidal_prismmeasures=0x7f02000f;
        public static final int triangularprism1=0x7f020010;
        public static final int triangularprism1measures=0x7f020011;
        public static final int triangularprism2=0x7f020012;
        public static final int triangularprism2measures=0x7f020013;
    }
    public static final class id {
        public static final int ImageButtonCone=0x7f070000;
        public static final int ImageButtonCube=0x7f070001;
        public static final int ImageButtonCylinder=0x7f070002;
        public static final int ImageButtonPyramid=0x7f070006;
        public static final int ImageButtonSphere=0x7f070004;
        public static final int ImageButtonTrapezoidalprism=0x7f070003;
        public static final int ImageButtonTriangularPrism1=0x7f070005;
        public static final int ImageButtonTriangularPrism2=0x7f070007;
        public static final int btnCalculate=0x7f07000a;
        public static final int imageView1=0x7f070009;
        public static final int lblInstructions=0x7f070008;
        public static final int lblAnswer=0x7f07000b;
        public static final int lblAnswerLeft=0x7f07000f;
        public static final int lblAnswerRight=0x7f07000d;
        public static final int txtHeight=0x7f07000e;
        public static final int txtLength=0x7f070010;
        public static final int txtRadius=0x7f07000c;
        public static final int txtWidth=0x7f070011;
        public static final int txtA=0x7f070013;
        public static final int txtB=0x7f070012;
        public static final int menu_settings=0x7f070014;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int cone=0x7f030001;
        public static final int cube=0x7f030002;
        public static final int cylinder=0x7f030003;
        public static final int pyramid=0x7f030004;
        public static final int sphere=0x7f030005;
        public static final int trapezoidalprism=0x7f030006;
        public static final int triangularprism1=0x7f030007;
        public static final int triangularprism2=0x7f030008;
    }
    public static final class menu {
        public static final int activity_main=0x7f060000;
    }
    public static final class string {
        public static final int title_activity_main=0x7f040002;
        public static final int menu_settings=0x7f040001;
        public static final int app_name=0x7f040000;
    }
    public static final class style {
        public static final int AppTheme=0x7f050000;
    }
}
