/*
 * Replaces the standard Spinner popup with a dialog holding a titled list built from the same
 * adapter. setAdapter has to be called before a click so the dialog's list has data, and setTitle
 * can supply the heading. Picking a row goes through WorkItemClickListener, which sets the
 * selection and closes the dialog.
 */
package co.jaldera.gamecenter.view.account.editinfo.spinner;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.StyleResources;

@SuppressLint("NewApi")
public class SpinnerWork extends Spinner {

	Dialog dialog = null;
	BaseAdapter adapter = null;
	AdapterView.OnItemClickListener itemClickListener = new WorkItemClickListener(this);
	public Context context;
	private String title;

	public SpinnerWork(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = getContext();
	}

	public SpinnerWork(Context context) {
		super(context);
		this.context = getContext();
	}

	/**
	 * The base performClick is not called, so the stock popup never opens; a new view and a new
	 * Dialog are built on every click.
	 */
	@Override
	public boolean performClick() {

		View view = LayoutInflater.from(getContext()).inflate(ResourceLayouts.gc_spinner_regist_work, null);
		TextView title_textView = (TextView) view.findViewById(ResourceIds.label);
		// With no title set, the layout's own label text is taken and stored, so later clicks
		// reuse it.
		if(TextUtils.isEmpty(title))
		{
			title = title_textView.getText().toString();
		}
		title_textView.setText(title);
		
		ListView listView = (ListView) view.findViewById(ResourceIds.formcustomspinner_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);

		dialog = new Dialog(context,StyleResources.Dialog);
		// The width is 400 pixels and the height wraps the list; the content view is added after
		// the dialog is shown.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(400,ViewGroup.LayoutParams.WRAP_CONTENT);

		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		dialog.addContentView(view, params);

		return true;
	}

	public void setAdapter(BaseAdapter adapter) 
	{
		super.setAdapter(adapter);
		this.adapter = adapter;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

}
