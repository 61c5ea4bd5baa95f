package com.prilaren.repairbattery;

public final class R {
	public static final class anim {
		public static final int zoom_out = 0x7f040000;
	}
	public static final class attr {
		public static final int barColor=0x7f010007;
		public static final int barLength=0x7f01000f;
		public static final int barWidth=0x7f01000e;
		/**  circle color

	**/
		public static final int circleColor=0x7f01000c;
		/**  contour color

	**/
		public static final int contourColor=0x7f010010;
		/**  contour size

	**/
		public static final int contourSize=0x7f010011;
		public static final int delayMillis=0x7f01000b;
		public static final int elementSpacing=0x7f010000;
		/**  layout direction 

	**/
		public static final int flowDirection=0x7f010002;
		public static final int layout_breakLine=0x7f010003;
		/**  spacing between lines 

	**/
		public static final int lineSpacing=0x7f010001;
		/**  flag if progressbar is indeterminate

	**/
		public static final int matProg_progressIndeterminate=0x7f010012;
		/**  the color of the progressbar 

	**/
		public static final int matProg_barColor=0x7f010013;
		/**  the color of the ring 

	**/
		public static final int matProg_rimColor=0x7f010014;
		/**  the width of the ring 

	**/
		public static final int matProg_rimWidth=0x7f010015;
		public static final int matProg_spinSpeed=0x7f010016;
		/**  duration in milliseconds the progress indeterminate animation cycles

	**/
		public static final int matProg_barSpinCycleTime=0x7f010017;
		/**  radius of the indeterminate circle

	**/
		public static final int matProg_circleRadius=0x7f010018;
		/**  draws a filled circle if value > 0

	**/
		public static final int matProg_fillRadius=0x7f010019;
		public static final int matProg_barWidth=0x7f01001a;
		public static final int matProg_linearProgress=0x7f01001b;
		public static final int radius=0x7f01000d;
		public static final int rimColor=0x7f010008;
		public static final int rimWidth=0x7f010009;
		public static final int spinSpeed=0x7f01000a;
		/**  the text that should be displayed in the center

	**/
		public static final int text=0x7f010004;
		/**  the color of the text in the center

	**/
		public static final int textColor=0x7f010005;
		/**  the size of the text in the center

	**/
		public static final int textSize=0x7f010006;
	}
	public static final class drawable {
		public static final int battery=0x7f020000;
		public static final int bg=0x7f020001;
		public static final int bt1=0x7f020002;
		public static final int bt2=0x7f020003;
		public static final int bt_info=0x7f020004;
		public static final int bt_info1=0x7f020005;
		public static final int bt_repair=0x7f020006;
		public static final int bt_repair1=0x7f020007;
		public static final int bt_system=0x7f020008;
		public static final int bt_system1=0x7f020009;
		public static final int ic_char=0x7f02000a;
		public static final int ic_heath=0x7f02000b;
		public static final int ic_launcher=0x7f02000c;
		public static final int ic_plug=0x7f02000d;
		public static final int ic_state=0x7f02000e;
		public static final int ic_tech=0x7f02000f;
		public static final int ic_temp=0x7f020010;
		public static final int ic_vol=0x7f020011;
		public static final int icon=0x7f020012;
		public static final int start1=0x7f020013;
		public static final int start2=0x7f020014;
		public static final int xml_bg_cell=0x7f020015;
		public static final int xml_bg_item=0x7f020016;
		public static final int xml_bt_info=0x7f020017;
		public static final int xml_bt_system=0x7f020018;
		public static final int xml_btn_dialog=0x7f020019;
		public static final int xml_btn_start=0x7f02001a;
		public static final int xml_cb_repair=0x7f02001b;
	}
	public static final class id {
		public static final int bottomUp=0x7f060000;
		public static final int btnCancel=0x7f06000f;
		public static final int btnFix=0x7f060010;
		public static final int btnOke=0x7f060006;
		public static final int btnStart=0x7f06001b;
		public static final int flCellMap=0x7f060017;
		public static final int frContain=0x7f06001d;
		public static final int itemImgInfo=0x7f060012;
		public static final int itemTitle=0x7f060013;
		public static final int itemValues=0x7f060014;
		public static final int leftToRight=0x7f060001;
		public static final int llFirst=0x7f060018;
		public static final int llLoading=0x7f060019;
		public static final int llStatus=0x7f060016;
		public static final int llTop=0x7f060015;
		public static final int lvInformation=0x7f060011;
		public static final int prLoading=0x7f06001a;
		public static final int ptHealthy=0x7f06000c;
		public static final int ptInactive=0x7f06000a;
		public static final int ptLow=0x7f060008;
		public static final int rdo1=0x7f06001e;
		public static final int rdo2=0x7f06001f;
		public static final int rdo3=0x7f060020;
		public static final int rdoGroup=0x7f06001c;
		public static final int rightToLeft=0x7f060002;
		public static final int topDown=0x7f060003;
		public static final int tvDetect=0x7f06000d;
		public static final int tvDetectHealth=0x7f06000b;
		public static final int tvDetectInactive=0x7f060009;
		public static final int tvDetectLow=0x7f060007;
		public static final int tvFix=0x7f06000e;
		public static final int tvInInfo=0x7f060005;
		public static final int tvTitle=0x7f060004;
	}
	public static final class layout {
		public static final int dialog_fix_finish=0x7f030000;
		public static final int dialog_result_layout=0x7f030001;
		public static final int frag_info=0x7f030002;
		public static final int frag_system=0x7f030003;
		public static final int item_info=0x7f030004;
		public static final int item_system=0x7f030005;
		public static final int main=0x7f030006;
	}
	public static final class string {
		public static final int app_id=0x7f050008;
		public static final int app_name=0x7f050000;
		public static final int question_back=0x7f050007;
		public static final int test_sum=0x7f050004;
		public static final int text_detect=0x7f050005;
		public static final int text_fix=0x7f050006;
		public static final int title_battery=0x7f050001;
		public static final int title_info=0x7f050002;
		public static final int title_systems=0x7f050003;
	}
	public static final class styleable {
		public static final int[] FlowLayout={
			0x010100af, 0x01010153, 0x7f010000, 0x7f010001,
			0x7f010002
		};
		public static final int FlowLayout_android_gravity=0;
		public static final int FlowLayout_android_maxLines=1;
		public static final int FlowLayout_elementSpacing=2;
		public static final int FlowLayout_flowDirection=4;
		public static final int FlowLayout_lineSpacing=3;
		public static final int[] FlowLayout_Layout={
			0x7f010003
		};
		public static final int FlowLayout_Layout_layout_breakLine=0;
		public static final int ProgressLoading_matProg_barColor=1;
		public static final int ProgressLoading_matProg_barSpinCycleTime=5;
		public static final int ProgressLoading_matProg_barWidth=8;
		public static final int ProgressLoading_matProg_linearProgress=9;
		public static final int ProgressLoading_matProg_rimColor=2;
		public static final int ProgressLoading_matProg_rimWidth=3;
		public static final int ProgressLoading_matProg_circleRadius=6;
		public static final int ProgressLoading_matProg_fillRadius=7;
		public static final int ProgressLoading_matProg_progressIndeterminate=0;
		public static final int ProgressLoading_matProg_spinSpeed=4;
		public static final int[] ProgressLoading={
			0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015,
			0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019,
			0x7f01001a, 0x7f01001b
		};
		public static final int ProgressWheel_barColor=3;
		public static final int ProgressWheel_barLength=11;
		public static final int ProgressWheel_barWidth=10;
		public static final int ProgressWheel_circleColor=8;
		public static final int ProgressWheel_contourColor=12;
		public static final int ProgressWheel_contourSize=13;
		public static final int ProgressWheel_rimColor=4;
		public static final int ProgressWheel_rimWidth=5;
		public static final int ProgressWheel_radius=9;
		public static final int ProgressWheel_spinSpeed=6;
		public static final int ProgressWheel_text=0;
		public static final int ProgressWheel_textColor=1;
		public static final int ProgressWheel_textSize=2;
		public static final int ProgressWheel_delayMillis=7;
		public static final int[] ProgressWheel={
			0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
			0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
			0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
			0x7f010010, 0x7f010011
		};
	}
}
