package co.jaldera.gamecenter.utils.request;

import co.jaldera.framework.utils.Cancelable;
import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.TextCallback;
import co.jaldera.framework.utils.http.HttpUtils;
import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.model.Gender;

public final class SubmitInfoRequest extends ListRequest {

    private final String name;
    private final Gender gender;
    private final int workType;

    public SubmitInfoRequest(String name, Gender gender, int workType) {
        this.name = name;
        this.gender = gender;
        this.workType = workType;
    }

    @Override
    public final Cancelable load(TextCallback callback) {
        RequestParams params = GameCenterApp.instance.buildParams(true);
        params.put("name", name);
        params.put("sex", String.valueOf(gender.getValue()));
        params.put("work", String.valueOf(workType));
        return HttpUtils.request(null, "http://accounts.service.example/info", params, callback);
    }

}
