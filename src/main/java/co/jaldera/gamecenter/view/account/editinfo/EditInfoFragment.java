/*
 * Collects a name, a gender and a work type, first loading the list of work types and then
 * submitting the form. initView wires the widgets and creates an EditInfoPresenter, which enqueues
 * the load. The tasks report back through the EditInfoView methods, and each of those wraps its UI
 * change in a Runnable passed to post. loadedGroup and loadingWidget switch the screen between the
 * form and a loading indicator. The launch argument decides both the page type and where a
 * successful submit leads.
 */
package co.jaldera.gamecenter.view.account.editinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.model.Gender;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.view.account.editinfo.spinner.SpinnerWork;
import co.jaldera.gamecenter.view.common.BaseFragment;

import java.util.List;

public final class EditInfoFragment extends BaseFragment implements EditInfoView, CompoundButton.OnCheckedChangeListener, View.OnClickListener
{
	private EditInfoPresenter presenter;
	private TextView nameText;
	private CheckBox maleBox;
	private CheckBox femaleBox;
	/**
	 * Package-private, like loadedGroup and loadingWidget, so the posted Runnables in this package
	 * can reach them.
	 */
	SpinnerWork workSpinner;
	private View registButton;
	View loadedGroup;
	View loadingWidget;
	
	
    private static final String _IS_SHOW_REGIST_SUCCESS_PAGE = "_is_show_regist_success_page";
    
    public static EditInfoFragment newInstance(boolean isShowRegistSuccessPage)
    {
        EditInfoFragment fragment = new EditInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(_IS_SHOW_REGIST_SUCCESS_PAGE, isShowRegistSuccessPage);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    /**
     * Reads the flag stored by newInstance, so the fragment relies on being created through
     * newInstance for getArguments to hold that bundle.
     */
    final boolean isShowRegistSuccessPage()
    {
        return getArguments().getBoolean(_IS_SHOW_REGIST_SUCCESS_PAGE);
    }
	
    
	
	@Override
	protected final TaskQueue getPresenter() {
		return presenter;
	}
	
	@Override
	public final void onLoaded(Object model) {
		List list = (List) model;
		post(new ShowWorkListRunnable(this, list));
	}
	
	
	@Override
	protected final void initView(View root, Bundle savedInstanceState)
	{
		super.initView(root, savedInstanceState);
		loadedGroup = root.findViewById(ResourceIds.group_loaded);
		loadingWidget = root.findViewById(ResourceIds.widget_loading);
		workSpinner = (SpinnerWork) root.findViewById(ResourceIds.sp_regist);
		
		nameText = (TextView) root.findViewById(ResourceIds.txt_name);
		maleBox = (CheckBox) root.findViewById(ResourceIds.cb_male);
		maleBox.setOnCheckedChangeListener(this);
		femaleBox = (CheckBox) root.findViewById(ResourceIds.cb_female);
		femaleBox.setOnCheckedChangeListener(this);
		registButton = root.findViewById(ResourceIds.btn_regist);
		registButton.setOnClickListener(this);
		
		// Created after the widgets are looked up, since the load it starts reports back into
		// them.
		presenter = new EditInfoPresenter(this);
		presenter.loadWorkList();
	}
	
	
	@Override
	public final void onError(String error) {
		post(new ShowErrorRunnable(this, error));
	}

	@Override
	protected final PageType getPageType() {
		// Example: newInstance(true) gives PageType.Registery and newInstance(false) gives
		// PageType.EditInfo.
		return isShowRegistSuccessPage() ? PageType.Registery : PageType.EditInfo;
	}
	
	
	
	@Override
	public final void showUuidEmptyError() {
		post(new NameEmptyErrorRunnable(this));
	}

	@Override
	public final void onSubmitSuccess() {
		post(new NextStepRunnable(this));
	}
	
	@Override
	public final void onRetry() {
		post(new UnknownErrorRunnable(this));
	}

	@Override
	public final void onDismiss() {
		// Tasks call this just before sending a request, so it shows the loading indicator.
		post(new ShowLoadingRunnable(this));
	}
	
	
	@Override
	public final void showEmpty() {
		// SubmitInfoTask calls this as it leaves the queue, so the form returns after any submit
		// attempt.
		post(new ShowContentRunnable(this));
	}

	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Keeps exactly one box checked: unchecking one checks the other. The nested setChecked
		// re-enters this listener, which then sets the first box to the state it already has, so
		// the calls stop there.
		if (buttonView == maleBox)
		{
			if (isChecked)
				femaleBox.setChecked(false);
			else
				femaleBox.setChecked(true);
		}
		else if (buttonView == femaleBox)
		{
			if (isChecked)
				maleBox.setChecked(false);
			else
				maleBox.setChecked(true);
		}
	}

	
	@Override
	public final void onClick(View v)
	{
		if (v == registButton)
		{
			String uuid = nameText.getText().toString();
			// Gender follows maleBox alone; given the listener above, an unchecked male box means
			// female is checked.
			Gender gender = maleBox.isChecked() ? Gender.Male : Gender.Female;
			// Depends on the spinner holding the WorkAdapter set after loading, whose items are
			// WorkItem objects.
			int workType = ((WorkItem) workSpinner.getSelectedItem()).id;
			presenter.submitInfo(uuid, gender, workType);
		}
	}
	
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(ResourceLayouts.gc_frag_editinfo, container, false);
	}
	
}
