/*
 * Displays the uuid and password passed in through newInstance. On confirm it saves that pair with
 * AccountManager and closes via FragmentNavigator.finish. The values live only in the fragment's
 * arguments bundle and are read back from it each time rather than held in fields. No task queue
 * is used.
 */
package co.jaldera.gamecenter.view.account.recovery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.utils.FragmentNavigator;
import co.jaldera.gamecenter.utils.account.AccountManager;
import co.jaldera.gamecenter.view.common.BaseFragment;

public final class ModifyPwdSuccessFragment extends BaseFragment implements View.OnClickListener{

    private View confirmButton;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. Callers
     * must still go through newInstance so the arguments exist.
     */
    public ModifyPwdSuccessFragment() {

    }

    public static ModifyPwdSuccessFragment newInstance(String uuid,
                                                String pwd) {
        ModifyPwdSuccessFragment fragment = new ModifyPwdSuccessFragment();

        Bundle bd = new Bundle();
        // These keys must match the getters below. Android keeps the arguments bundle when the
        // fragment is recreated, unlike plain fields.
        bd.putString("_uuid", uuid);
        bd.putString("_pwd", pwd);
        fragment.setArguments(bd);
        return fragment;
    }

    /**
     * Reads from getArguments, which is null if the fragment was built without newInstance.
     */
    private String getUuid() {
        return getArguments().getString("_uuid");
    }

    private String getPassword() {
        return getArguments().getString("_pwd");
    }

    @Override
    protected final TaskQueue getPresenter() {
        // This page queues no tasks, so it has no presenter to return.
        return null;
    }

    @Override
    protected final void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        confirmButton = view.findViewById(ResourceIds.btn_confirm);
        confirmButton.setOnClickListener(this);

        TextView uuidView = (TextView) view.findViewById(ResourceIds.txt_uuid);
        uuidView.setText(getUuid());

        TextView pwdView = (TextView) view.findViewById(ResourceIds.txt_pwd);
        pwdView.setText(getPassword());
    }

    @Override
    protected final PageType getPageType() {
        return PageType.ModifyPwdSuccess;
    }

    @Override
    public final void onClick(View v) {
        if (v == confirmButton) {
            String uuid = getUuid();
            String pwd = getPassword();

            AccountManager manager = AccountManager.getInstance();
            // The saved values come straight from the arguments, the same ones displayed in
            // initView.
            manager.saveAccount(uuid, pwd);

            FragmentNavigator.finish(this, false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(ResourceLayouts.gc_frag_modify_pwd_success, container, false);
    }
}
