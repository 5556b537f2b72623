/*
 * Runs on the UI thread once the GL strings arrive and writes them into three text views. It then
 * reads a value from app.getPriority() and the CPU temperature from TempReader. From these it
 * shows or hides the temperature table rows, sets the degree labels and turns each usable
 * reading's needle.
 */
package pj.ishuaji.tools.sysinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pj.ishuaji.R;
import pj.ishuaji.temp.TempReader;

final class SysInfoUpdater implements Runnable {
	final ActSysInfo activity;
	private final String title;
	private final String value;
	private final String detail;

	SysInfoUpdater(ActSysInfo activity, String title, String value, String detail) {
		this.activity = activity;
		this.title = title;
		this.value = value;
		this.detail = detail;
	}

	@Override
	public final void run() {
		
        TextView titleView = (TextView)activity.findViewById(2131165778);
        TextView valueView = (TextView)activity.findViewById(2131165779);
        TextView detailView = (TextView)activity.findViewById(R.id.SimpleTextView2);
        // The renderer string goes into valueView and the vendor string into titleView; the
        // version string goes into detailView.
        valueView.setText(this.title);
        titleView.setText(this.value);
        detailView.setText(this.detail);
        
        
	    int B=activity.app.getPriority();
	    int CPU=0;
	    CPU=new TempReader(activity).detectCpuTemp();
		// A reading of 0 or -1 counts as unavailable. When both are unavailable the temperature
		// table is left as laid out.
		if((CPU==-1 || CPU==0) && (B==-1 || B==0 )){
			//temp disabled
		}else{
			activity.findViewById(R.id.tblTemp).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.TableRow4).setVisibility(View.VISIBLE);
			if(B==-1 || B==0 ){
				activity.findViewById(R.id.TableRow1).setVisibility(View.GONE);
			}else{
				activity.findViewById(R.id.TableRow1).setVisibility(View.VISIBLE);
				TextView tem=(TextView)(activity.findViewById(R.id.Temperature));
				activity.cpuNeedle = (ImageView) activity.findViewById(R.id.Needle);
		        activity.tempNeedle = (ImageView) activity.findViewById(R.id.Needle2);
		        tem.setText(String.valueOf(B)+"℃");
		        // The angle is (B-50)*1.4, so 50 points the needle at 0 degrees, 30 gives -28 and
		        // 80 gives 42.
		        activity.rotateNeedle(activity.tempNeedle, (float) ((B-50)*1.4));
			}
			
			if(CPU==-1 || CPU==0){
				// INVISIBLE keeps the row's space in the table, while the two labels are removed
				// from the layout entirely.
				activity.findViewById(R.id.TableRow2).setVisibility(View.INVISIBLE);
				activity.findViewById(R.id.TextView11).setVisibility(View.GONE);
				activity.findViewById(R.id.TextView18).setVisibility(View.GONE);

			}else{
				activity.findViewById(R.id.TableRow2).setVisibility(View.VISIBLE);
				TextView tem=(TextView)(activity.findViewById(R.id.temperature1));
				// The CPU reading drives the needle stored in batteryNeedle, using the same
				// (CPU-50)*1.4 angle formula.
				activity.batteryNeedle = (ImageView) activity.findViewById(R.id.poniterV_zheng);
				tem.setText(String.valueOf(CPU)+"℃");
				activity.rotateNeedle(activity.batteryNeedle, (float) ((CPU-50)*1.4));
			}
		}
		

	}
}
