/*
 * Builds a device information screen from a single inflated layout. onCreate fills the RAM,
 * internal storage and external storage rows with free/total text and free-percentage bars, and
 * shows brand, model, board, CPU, kernel, baseband, resolution and device id. It also wires three
 * menu rows and two navigation buttons. CPU and kernel details come from the static readers of
 * /proc and /sys files. A GlInfoView added to the layout makes its renderer call showGlInfo from
 * the GL thread; that posts a SysInfoUpdater to the UI thread, which then drives the gauge needles
 * through rotateNeedle and the shared needle and pivot fields.
 */
package pj.ishuaji.tools.sysinfo;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.HashMap;

import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.SizeFormatter;
import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.menu.MenuBean;
import pj.ishuaji.menu.MenuFactory;
import pj.ishuaji.tools.reboot.ActFactoryResetPrepare;
import pj.ishuaji.tools.reboot.ActReboot;
import pj.ishuaji.util.DeviceInfo;
import pj.ishuaji.view.MenuItemView;

public class ActSysInfo extends BaseActivity implements View.OnClickListener{
	private View rebootItem = null;
	private View factoryResetItem = null;
	private FrameworkConfig infoHelper = null;
	SoftApplication app;
    /**
     * Needle views are looked up and assigned by SysInfoUpdater only when the matching reading is
     * usable, so they stay null until then.
     */
    ImageView tempNeedle; 
    ImageView batteryNeedle;
    ImageView cpuNeedle;

		/**
		 * Overwritten by NeedleRotator before each rotation: half the needle width and its full
		 * height, so the needle turns about its bottom centre.
		 */
		float    pivotX;                     //旋转轴X坐标 
	    float    pivotY;                     //旋转轴Y坐标 

	
	@Override
	public void onClick(View v) {
		// The two menu rows are matched by reference against the stored views; every other view
		// falls through to the id switch.
		if (v == rebootItem) {
			Intent i = new Intent();
			i.setClass(this, ActReboot.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			this.startActivity(i);
			// Passing zero resources suppresses the activity transition, which matches the
			// no-animation flag set on the intent.
			overridePendingTransition(0, 0);
			return;
		}else if (v == factoryResetItem) {
			Intent i = new Intent();
			i.setClass(this, ActFactoryResetPrepare.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			this.startActivity(i);
			overridePendingTransition(0, 0);
			return;
		}
		switch (v.getId()) {
		case R.id.butBack:
			closeActivity();
			break;
		// The home button does the same as back: it only closes this screen.
		case R.id.butMain:
			closeActivity();
			break;
		}
	}
	
	/**
	 * Finishes without an exit animation; the back button, the home button and the hardware back
	 * key all use it.
	 */
	private void closeActivity(){
		ActSysInfo.this.finish();
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app=(SoftApplication) this.getApplication();
		infoHelper = FrameworkConfig.getInstance(this);
		LayoutInflater inflater=this.getLayoutInflater();
		// Inflated without a parent, and set as the content view only at the end of onCreate,
		// after every field has been filled.
		View vLayout=inflater.inflate(R.layout.activity_sys_info, null);
		
		TextView tvTitle=(TextView)vLayout.findViewById(R.id.tvTitle);
		tvTitle.setText(R.string.menu_sysinfo);
		ViewGroup glContainer = (ViewGroup)vLayout.findViewById(R.id.llGlInfo);
		// The renderer of this surface reports the GL renderer, vendor and version once the
		// surface is created, which fills the GL rows later.
		glContainer.addView(new GlInfoView(this));
		rebootItem = vLayout.findViewById(R.id.miReboot);
		TextView t = (TextView)rebootItem.findViewById(R.id.title);	
		TextView s = (TextView)rebootItem.findViewById(R.id.summary);
		ImageView i = (ImageView)rebootItem.findViewById(R.id.imageView);
		t.setText(R.string.menu_reboot);
		s.setText(R.string.menu_reboot_summary);
		i.setImageResource(R.drawable.menu_reboot);
		rebootItem.setOnClickListener(this);
		factoryResetItem = vLayout.findViewById(R.id.miFactoryReset);
		t = (TextView)factoryResetItem.findViewById(R.id.title);
		s = (TextView)factoryResetItem.findViewById(R.id.summary);
		i = (ImageView)factoryResetItem.findViewById(R.id.imageView);
		t.setText(R.string.menu_reset);
		s.setText(R.string.menu_reset_summary);
		i.setImageResource(R.drawable.menu_factory);
		factoryResetItem.setOnClickListener(this);
		MenuItemView qr = (MenuItemView)vLayout.findViewById(R.id.miDetector);
		// The request parameters plus the resid entry are turned into the download URL that the
		// dialog menu bean carries.
		HashMap p=SoftApplication.instance2.buildRequestParams();
		p.put("resid",String.valueOf(19800L));
		MenuBean bean = MenuFactory.createDialogMenu(
				"手机检测",	
				"安兔兔全方位手机检测",
				SizeFormatter.getInstance().buildUrl("http://api.appstore.example/data/softdownload.json", p),
				"com.antutu.ABenchMark",
				"安兔兔","手机检测","安兔兔全方位手机检测"
			);

		// Bean and view reference each other; a click reaches ItemClickListener, which calls
		// bean.open with this activity.
		bean.setView(qr);
		qr.set_bean(bean);
		t = (TextView)qr.findViewById(R.id.title);	
		s = (TextView)qr.findViewById(R.id.summary);
		i = (ImageView)qr.findViewById(R.id.imageView);
		t.setText("手机检测");
		s.setText("安兔兔全方位手机检测");
		i.setImageResource(R.drawable.jj_antutu);
		qr.setOnClickListener(new ItemClickListener(this, bean));
		
		View butBack=vLayout.findViewById(R.id.butBack);
		butBack.setVisibility(View.VISIBLE);
		butBack.setOnClickListener(this);
		
		View butMain=vLayout.findViewById(R.id.butMain);
		butMain.setVisibility(View.VISIBLE);
		butMain.setOnClickListener(this);
		
		ProgressBar pbStorage = (ProgressBar) vLayout.findViewById(R.id.PbStorage);
		pbStorage.setProgress(0);
		pbStorage.setMax(100);
		
		ProgressBar pbRam = (ProgressBar) vLayout.findViewById(R.id.PbRam);
		pbRam.setProgress(0);
		pbRam.setMax(100);

		ProgressBar pbExternal = (ProgressBar) vLayout.findViewById(R.id.PbSdcard);
		pbExternal.setProgress(0);
		pbExternal.setMax(100);
		
		TextView tvStorage = (TextView) vLayout.findViewById(R.id.Valarmbell);

		TextView tvRam = (TextView) vLayout.findViewById(R.id.Valarmbell3);
		
		TextView tvExternal = (TextView) vLayout.findViewById(R.id.Valarmbell2);
		TextView tvExternal2 = (TextView) vLayout.findViewById(R.id.SDCard);
		ImageView tvEx2=(ImageView)vLayout.findViewById(R.id.ImgSdCard0);
		ImageView tvEx3=(ImageView)vLayout.findViewById(R.id.ImgSdCard);
		
		ImageView FmaIconA = (ImageView)vLayout.findViewById(R.id.ImgCpuFma);
		ImageView FmaIconB = (ImageView)vLayout.findViewById(R.id.ImgCpuFmaB);
		TextView FmaLabel = (TextView) vLayout.findViewById(R.id.CpuFma);
		
		
		FrameworkConfig helper = FrameworkConfig.getInstance(this);  
		//digital format  
		DecimalFormat format = new DecimalFormat("###,###.##");
		float total,free;
		String strTotal,strFree;
		String strUnitTotal="GB",strUnitFree="GB";
		// After two divisions by 1024 the value is labelled MB; if it is above 1024 it is divided
		// once more and labelled GB. A raw 3221225472 gives 3072, which is over 1024, so it shows
		// "3" with GB.
		total = (float)FrameworkConfig.getTotalRam() / 1024/1024;  
		free = (float)FrameworkConfig.getFreeRam() / 1024/1024;  
		strTotal = format.format(total);
		strFree = format.format(free);
		if(total > 1024){
			strTotal=format.format(total/1024);
		}else
			strUnitTotal="MB";
		
		if(free > 1024){
			strFree=format.format(free/1024);
		}else
			strUnitFree="MB";
		
		// Free comes first, then total, e.g. "512MB/3GB"; strTotal is reused to hold the combined
		// text.
		strTotal=strFree+strUnitFree+"/"+strTotal+strUnitTotal;
		tvRam.setText(strTotal);  
		 
		// The units are reset because the RAM block may have switched them to MB.
		strUnitTotal="GB";
		strUnitFree="GB";
		helper = FrameworkConfig.getInstance(this);
		total = (float)FrameworkConfig.getStorageTotal()/1024/1024;  
		// getStorageFree is given the storage total as its argument.
		free = (float)helper.getStorageFree(FrameworkConfig.getStorageTotal()) / 1024/1024;  
		strTotal = format.format(total);
		strFree = format.format(free);
		if(total > 1024){
			strTotal=format.format(total/1024);
		}else
			strUnitTotal="MB";
		
		if(free > 1024){
			strFree=format.format(free/1024);
		}else
			strUnitFree="MB";
		
		strTotal=strFree+strUnitFree+"/"+strTotal+strUnitTotal;
		
		tvStorage.setText(strTotal); 
		
		// Multiplying by 100 before dividing keeps the integer percentage of free space, e.g. 3
		// free of 16 gives 300/16 = 18.
		int per=(int)(infoHelper.getStorageFree(FrameworkConfig.getStorageTotal())*100/FrameworkConfig.getStorageTotal());	
		pbStorage.setProgress(per);
		per = (int)(FrameworkConfig.getFreeRam() *100/FrameworkConfig.getTotalRam());
		pbRam.setProgress(per);
		
		// Without external storage, its text, bar, label and both icons are all hidden instead of
		// filled.
		if(FrameworkConfig.isExternalPresent()){
			FrameworkConfig.getInstance(this);
			strUnitTotal="GB";
			strUnitFree="GB";
			total = (float)FrameworkConfig.getExternalTotal()/ 1024/1024;  
			free = (float)FrameworkConfig.getExternalFree()/ 1024/ 1024;  
			strTotal = format.format(total);
			strFree = format.format(free);
			if(total > 1024){
				strTotal=format.format(total/1024);
			}else
				strUnitTotal="MB";
			if(free > 1024){
				strFree=format.format(free/1024);
			}else
				strUnitFree="MB";
			
			strTotal=strFree+strUnitFree+"/"+strTotal+strUnitTotal;
			tvExternal.setText(strTotal); 
			// As for internal storage, the bar shows the free share, not the used share.
			per=(int)(FrameworkConfig.getExternalFree()*100/FrameworkConfig.getExternalTotal());	
			pbExternal.setProgress(per);
		}else{
			tvExternal.setVisibility(View.GONE);
			pbExternal.setVisibility(View.GONE);
			tvExternal2.setVisibility(View.GONE);
			tvEx2.setVisibility(View.GONE);
			tvEx3.setVisibility(View.GONE);
		}
		
		TextView tvMan = (TextView)vLayout.findViewById(R.id.Evernorth);
		TextView tvModel = (TextView)vLayout.findViewById(R.id.MONo);
		TextView tvBoard = (TextView)vLayout.findViewById(R.id.Master);
		TextView tvInfo = (TextView)vLayout.findViewById(R.id.Evernorth3);
		TextView tvFma=(TextView)vLayout.findViewById(R.id.Fma);
		TextView tvRes=(TextView)vLayout.findViewById(R.id.Res);

		TextView tvCpuModel = (TextView) vLayout.findViewById(R.id.ProductYear);
		TextView tvCpuArch = (TextView) vLayout.findViewById(R.id.GC);
		TextView tvMobile = (TextView) vLayout.findViewById(R.id.YieldRate);
		TextView tvDevice = (TextView) vLayout.findViewById(R.id.EverLs);
		TextView tvKernel = (TextView) vLayout.findViewById(R.id.EverLS3);
				
		tvMan.setText(Build.BRAND);
		tvModel.setText(DeviceInfo.getDeviceModelFor(this,false));
		tvCpuModel.setText(FrameworkConfig.getCpuModel());
		tvCpuArch.setText(FrameworkConfig.getCpuArch());
		DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        tvRes.setText(String.valueOf(metrics.widthPixels)+"x"+String.valueOf(metrics.heightPixels));
		tvKernel.setText(readKernelVersion());
		tvDevice.setText(FrameworkConfig.getInstance(this).getDeviceId());
		tvMobile.setText(readBasebandVersion());
	    tvBoard.setText(String.valueOf(android.os.Build.BOARD));
		tvCpuArch.setText(FrameworkConfig.getCpuArch());
		// Only the processor description built from the first /proc/cpuinfo line is shown; the
		// second element is not used.
		tvInfo.setText(readCpuInfo()[0]);
	  	
	  	// The text takes the form "min~maxM(curM)", where M is the Mega string. Any exception from
	  	// the three readers, including a failed parse of "N/A", hides both frequency icons and
	  	// both labels.
	  	try{
		    tvFma.setText(new StringBuilder(String.valueOf(readMinCpuFreq())).append("~").append(readMaxCpuFreq())
		    		.append(this.getString(R.string.Mega)).append("(").append(readCurCpuFreq()).append(this.getString(R.string.Mega)).append(")" ).toString());
	    }catch(Exception err){
	    	FmaIconA.setVisibility(View.GONE);  
	    	FmaIconB.setVisibility(View.GONE);  
	    	FmaLabel.setVisibility(View.GONE);	
		    tvFma.setVisibility(View.GONE);
	    }
	  	
		
		this.setContentView(vLayout);
	}
   
	
	/**
	 * result[0] joins the whitespace tokens of the first line from the third onward, each followed
	 * by a space. For "Processor : ARMv7 rev 1" that gives "ARMv7 rev 1 ". result[1] is the third
	 * token of the second line. On an IOException both elements stay empty.
	 */
	private static String[] readCpuInfo() {
		String[] result = new String[2];
	    result[0] = "";
	    result[1]="";
	    try {
	        FileReader fr = new FileReader("/proc/cpuinfo");
	        BufferedReader br = new BufferedReader(fr, 8192);
	        String[] arrayOfString = br.readLine().split("\\s+");
	        for (int i = 2; i < arrayOfString.length; i++) {
	        	result[0] = result[0] + arrayOfString[i] + " ";
	        }
	        arrayOfString=br.readLine().split("\\s+");
	        result[1] += arrayOfString[2];
	        br.close();
	    } catch (IOException e) {
	    	
	    }
	    return result;
	}

	/**
	 * Returns the third whitespace token of the first line, e.g. "3.4.0" from "Linux version 3.4.0
	 * ...", or null if reading fails.
	 */
	private static String readKernelVersion() {
	    String result = null;
	    try {
	        FileReader fr = new FileReader("/proc/version");
	        BufferedReader br = new BufferedReader(fr, 8192);
	        String[] arrayOfString = br.readLine().split("\\s+");
	        result = arrayOfString[2];
	        br.close();
	    } catch (IOException e) {
	    	
	    }
	    return result;
	}

	/**
	 * Collects the cat output in 24-byte chunks, and trim strips the padding. The kHz value is
	 * divided by 1000 as an integer, so 1512000 gives "1512". After an IOException the result is
	 * "N/A", and Integer.valueOf then throws NumberFormatException to the caller.
	 */
	private static String readMaxCpuFreq() {
	    String result = "";
	    try {
	        String[] args = { "/system/bin/cat",
	                "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq" };
	        ProcessBuilder cmd = new ProcessBuilder(args);	        
	        Process process = cmd.start();
	        InputStream in = process.getInputStream();
	        byte[] re = new byte[24];
	        while (in.read(re) != -1) {
	        	result = result + new String(re);
	        }
	        in.close();
	    } catch (IOException ex) {
	    	ex.printStackTrace();
	    	result = "N/A";
	    }
	    int freq=0;
	    freq=Integer.valueOf(result.trim());
	   
	    return new DecimalFormat("###.##").format((freq/1000)).trim();
	}
	
	/**
	 * Same steps as readMaxCpuFreq, but reads the scaling minimum, so it can throw in the same
	 * way.
	 */
	private static String readMinCpuFreq() {
	    String result = "";
	    try {
	        String[] args = { "/system/bin/cat",
	                "/sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq" };
	        ProcessBuilder cmd = new ProcessBuilder(args);
	        Process process = cmd.start();
	        InputStream in = process.getInputStream();
	        byte[] re = new byte[24];
	        while (in.read(re) != -1) {
	        	result = result + new String(re);
	        }
	        in.close();
	    } catch (IOException ex) {
	    	ex.printStackTrace();
	        result = "N/A";
	    }
	    int freq=0;
	    freq=Integer.valueOf(result.trim());
	    return new DecimalFormat("###.##").format((freq/1000)).trim();
	}
	
    /**
     * Reads the file directly and keeps "N/A" on any IOException. A line that is not numeric still
     * throws NumberFormatException out of this method. Example: 998400 kHz becomes "998".
     */
    private static String readCurCpuFreq() {
        String result = "N/A";
        try {
        	BufferedReader br=null;
        	try{
	            FileReader fr = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
	            br = new BufferedReader(fr);
	            String text = br.readLine();
	            int freq=Integer.valueOf(text.trim());
	            result = new DecimalFormat("###.##").format((freq/1000));
        	}catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
            	e.printStackTrace();
            }
        	finally{
        		// A failure while closing is swallowed by the outer catch, and the result that was
        		// already computed is returned.
        		if(br !=null)
        			br.close();
        	}
        } catch (IOException e) {
        }
        return result;
    }
    
    /**
     * Calls SystemProperties.get(key, default) through reflection. It returns "no message" when
     * the property is unset and "N/A" when any reflective step throws.
     */
    private static String readBasebandVersion() {
	    String result = "N/A";
	    try {
		    Class cl = Class.forName("android.os.SystemProperties");
		    Object invoker = cl.newInstance();
		    Method m = cl.getMethod("get", new Class[] { String.class, String.class });
		    Object result2 = m.invoke(invoker,
		                new Object[]{"gsm.version.baseband", "no message"});
			result=result2.toString();
		} catch (Exception e) {
		}
		return result;
	}

    /**
     * Posting to the needle runs the rotation on the UI thread through the view's queue, where
     * NeedleRotator reads the needle's width and height.
     */
    public final void rotateNeedle(ImageView needle,float angle) {
    	needle.post(new NeedleRotator(this, angle,needle));
    }
    
	/**
	 * Called from the GL thread; runOnUiThread moves the work to the UI thread, because views may
	 * only be changed there.
	 */
	final void showGlInfo(String renderer, String vendor, String version) {
		runOnUiThread(new SysInfoUpdater(this, renderer, vendor, version));
	}
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // The back key is consumed and closes the screen the same way as the buttons; every
	        // other key goes to the base class.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	        	closeActivity();
	            return true;
	        }else			
				return super.onKeyDown(keyCode, event);
		}
	
}
