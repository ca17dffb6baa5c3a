/*
 * Shows discover entries in a circular carousel that snaps to the centre. Each entry pairs a user
 * id with a cover image and a video. When the view is created it reuses the DiscoverModel rows
 * already in Realm if there are more than 20. Otherwise it asks UserPresenter for users, and
 * getListSuccess stores 30 new entries built from those users and the parallel imgs/videos arrays.
 * Clicks look up the DiscoverModel at the clicked adapter position to open chat, profile or video
 * screens. Tapping the cover records a video, which onActivityResult saves with a thumbnail as a
 * new entry for the current user.
 */
package com.obnolia.ja79ds.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.bumptech.glide.Glide;
import com.leochuan.CenterSnapHelper;
import com.leochuan.CircleScaleLayoutManager;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obnolia.ja79ds.R;
import com.obnolia.ja79ds.activity.ChatActivity;
import com.obnolia.ja79ds.activity.EditInfoActivity;
import com.obnolia.ja79ds.activity.VideoActivity;
import com.obnolia.ja79ds.adapter.DiscoverAdapter;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.constant.UserUtil;
import com.obnolia.ja79ds.model.DiscoverModel;
import com.obnolia.ja79ds.model.UserModel;
import com.obnolia.ja79ds.model.UserVo;
import com.obnolia.ja79ds.mvp.user.UserPresenter;
import com.obnolia.ja79ds.mvp.user.UserView;
import com.obnolia.ja79ds.utils.AppUtil;
import com.obnolia.ja79ds.utils.BottomPopUpDialog;
import com.obnolia.ja79ds.utils.VideoUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * Serves as UserPresenter's view callback and as the listener for both whole-item clicks and
 * child-view clicks from DiscoverAdapter.
 */
public class DiscoverFragment extends Fragment implements UserView, BGAOnItemChildClickListener, BGAOnRVItemClickListener {
    Unbinder unbinder;
    @BindView(R.id.ddRlv)
    RecyclerView ddRlv;
    @BindView(R.id.coverIv)
    ImageView coverIv;
    /**
     * Host cast to BaseActivity in onCreateView, so the fragment needs a BaseActivity host; it
     * supplies toasts, Glide context, navigation and the files directory.
     */
    private BaseActivity activity;
    private DiscoverAdapter adapter;
    private UserPresenter presenter;
    /**
     * Opened in initView and kept for the cache check and for the transaction in getListSuccess.
     */
    private Realm realm;
    /**
     * Cover images, 30 of them, indexed in step with videos: pass i of getListSuccess gives the
     * new entry imgs[i] and videos[i], so the two arrays must keep the same order and length.
     */
    private String[] imgs = {"http://image.media-host.example/15328643806938975.jpg",
            "http://image.media-host.example/1532609434521545.jpg",
            "http://image.media-host.example/15031439386894144.png",
            "http://image.media-host.example/15309668910024041.jpg",
            "http://image.media-host.example/15310360834975432.jpg",
            "http://image.media-host.example/15306943298357880.jpg",
            "http://image.media-host.example/15293800771613573.jpg",
            "http://image.media-host.example/15031461035937813.png",
            "http://image.media-host.example/15285642885387523.jpg",
            "http://image.media-host.example/15286981472735025.jpg",
            "http://image.media-host.example/15246920419682928.jpg",
            "http://image.media-host.example/15222217707615052.png",
            "http://image.media-host.example/1525544563056863.jpg",
            "http://image.media-host.example/15251051628142268.jpg",
            "http://image.media-host.example/15212884586352114.jpg",
            "http://image.media-host.example/15015796126382688.jpg",
            "http://image.media-host.example/15177385412957449.png",
            "http://image.media-host.example/15209383583886169.jpg",
            "http://image.media-host.example/1521204321316145.png",
            "http://image.media-host.example/15152021881088451.jpg",
            "http://image.media-host.example/15127117209027724.jpg",
            "http://image.media-host.example/15183389826515400.jpg",
            "http://image.media-host.example/15117424774209853.jpg",
            "http://image.media-host.example/15116801742801066.jpg",
            "http://image.media-host.example/15121307575896096.jpg",
            "http://image.media-host.example/15265510010921777.jpg",
            "http://image.media-host.example/15217822517924164.jpg",
            "http://image.media-host.example/15193660769321561.jpg",
            "http://image.media-host.example/15046974374093097.png",
            "http://image.media-host.example/15267959000976140.jpg"};
    /**
     * Video URL for each feed entry, paired by index with imgs.
     */
    private String[] videos = {"http://video.media-host.example/15328643805694712.mp4",
            "http://video.media-host.example/15326094330029868.mp4",
            "http://video.media-host.example/15031438339391311.mp4",
            "http://video.media-host.example/15309668909413186.mp4",
            "http://video.media-host.example/15310360833942220.mp4",
            "http://video.media-host.example/15306943285846622.mp4",
            "http://video.media-host.example/15293800770974432.mp4",
            "http://video.media-host.example/15031461306637904.mp4",
            "http://video.media-host.example/15285642884721282.mp4",
            "http://video.media-host.example/15286981454224200.mp4",
            "http://video.media-host.example/15246920418285748.mp4",
            "http://video.media-host.example/15222217706572251.mp4",
            "http://video.media-host.example/15255445614866241.mp4",
            "http://video.media-host.example/15251051627563126.mp4",
            "http://video.media-host.example/15212884564857061.mp4",
            "http://video.media-host.example/15015796124774514.mp4",
            "http://video.media-host.example/15177385412357649.mp4",
            "http://video.media-host.example/15209383569892122.mp4",
            "http://video.media-host.example/15212043212561224.mp4",
            "http://video.media-host.example/15152021862825183.mp4",
            "http://video.media-host.example/1512711719266934.mp4",
            "http://video.media-host.example/15183389811919201.mp4",
            "http://video.media-host.example/15117424773386380.mp4",
            "http://video.media-host.example/1511680172364457.mp4",
            "http://video.media-host.example/15121307574695143.mp4",
            "http://video.media-host.example/15265510003872441.mp4",
            "http://video.media-host.example/15217822517274451.mp4",
            "http://video.media-host.example/15193660768746187.mp4",
            "http://video.media-host.example/15046974325245784.mp4",
            "http://video.media-host.example/1526795899466519.mp4"
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_discover, container, false);
        // Binding must happen before initView, which touches ddRlv and coverIv; the Unbinder kept
        // here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        activity = (BaseActivity) getActivity();
        initView();
        return view;
    }

    private void initView() {
        realm = Realm.getDefaultInstance();
        // The cover URL is the static base URL from the app's init data followed by a fixed upload
        // path.
        Glide.with(activity).load(AppUtil.getInitDataResponse().getStaticUrl() + "upload/" + 100 + "-" + 75 + "/" + "15737023138134576.png").into(coverIv);
        presenter = new UserPresenter(this);
        // Places items along a circle and scales them by position; at most three are visible at
        // once, and the other two values tune scroll speed and radius for this layout manager.
        CircleScaleLayoutManager layoutManager = new CircleScaleLayoutManager(activity);
        layoutManager.setMoveSpeed(0.05f);
        layoutManager.setMaxVisibleItemCount(3);
        layoutManager.setRadius(1200);
        ddRlv.setLayoutManager(layoutManager);
        adapter = new DiscoverAdapter(ddRlv, activity);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnRVItemClickListener(this);
        ddRlv.setAdapter(adapter);
        // After a scroll stops, the snap helper settles the item nearest the centre into the
        // middle.
        CenterSnapHelper mSnapHelper = new CenterSnapHelper();
        mSnapHelper.attachToRecyclerView(ddRlv);
        // More than 20 stored entries counts as a filled cache. One successful fetch adds 30, so a
        // first run goes 0 rows → fetch → 30 rows, and the next view creation reads from Realm
        // instead of calling the presenter.
        if (realm.where(DiscoverModel.class).findAll().size() > 20) {
            adapter.setData(realm.where(DiscoverModel.class).findAll());
        } else {
            presenter.getUserList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling unbind a second time throws.
        unbinder.unbind();
    }

    /**
     * Wraps every write in one Realm transaction, so the new users and all 30 entries commit
     * together at commitTransaction.
     */
    @Override
    public void getListSuccess(List<UserVo> userList) {
        List<DiscoverModel> list = new ArrayList<>();
        realm.beginTransaction();
        // Runs exactly 30 passes, one per imgs/videos entry, so userList must hold at least 30
        // users; any beyond the 30th are ignored.
        for (int i = 0; i < 30; i++) {
            UserVo userVo = userList.get(i);
            // Reuses an existing UserModel with the same id, so a user already stored (for example
            // by DynamicFragment) is not created twice; only missing users get the fields below.
            UserModel userModel = realm.where(UserModel.class).equalTo("id", userVo.getUserId()).findFirst();
            if (userModel == null) {
                userModel = realm.createObject(UserModel.class);
                userModel.setId(userVo.getUserId());
                userModel.setNick(userVo.getNick());
                userModel.setAge(userVo.getAge());
                userModel.setGender(userVo.getSex().byteValue());
                userModel.setCity(userVo.getCity());
                userModel.setHeadUrl(userVo.getFace());
                // Users created here get a fixed placeholder label.
                userModel.setLabel("暂无");
                // getBirth is taken as epoch milliseconds. The pattern always yields 11
                // characters, such as 1995年03月07日 (4+1+2+1+2+1), so substring(0, 11) keeps the
                // whole date.
                userModel.setBirthday(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(userVo.getBirth())).substring(0, 11));
            }
            DiscoverModel discoverModel = realm.createObject(DiscoverModel.class);
            // With t as the current time, the batch gets ids t, t+1, … t+29, which keeps them
            // distinct within one call.
            discoverModel.setId(System.currentTimeMillis() + i);
            // Only the user id is stored; chat and profile screens look the user up again by this
            // id.
            discoverModel.setUserId(userModel.getId());
            discoverModel.setImgUrl(imgs[i]);
            discoverModel.setVideoUrl(videos[i]);
            list.add(discoverModel);
        }
        realm.commitTransaction();
        // The adapter shows just this batch of 30, not any older rows already in Realm.
        adapter.setData(list);
    }

    @Override
    public void getListFailed(String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void onMessageShow(String message) {
        activity.showCustomToast(message);
    }

    /**
     * No progress UI: both the begin and finish callbacks are left empty.
     */
    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // Branches on the clicked child's id. The like branch only shows a toast. Chat and avatar
        // pass the entry's user id, and the report option opens a bottom dialog of choices from
        // R.array.jubao.
        if (childView.getId() == R.id.likeTv) {
            //点赞
            activity.showCustomToast("点赞成功");
        } else if (childView.getId() == R.id.chatTv) {
            //聊天
            ChatActivity.jump(activity, adapter.getData().get(position).getUserId());
        } else if (childView.getId() == R.id.moreTv) {
            //举报
            new BottomPopUpDialog.Builder()
                    .setDialogData(getResources().getStringArray(R.array.jubao))
                    .setCallBackDismiss(true)
                    .setItemOnListener(new BottomPopUpDialog.BottomPopDialogOnClickListener() {
                        @Override
                        public void onDialogClick(String item) {
                            // Every report choice gets the same confirmation toast; the chosen
                            // item is not used.
                            activity.showCustomToast("举报成功！我们会及时进行处理");
                        }
                    }).show(getFragmentManager(), "tag");
        } else if (childView.getId() == R.id.headCiv) {
            // The avatar opens the profile screen for the entry's owner, by user id.
            EditInfoActivity.jump(activity, adapter.getData().get(position).getUserId());
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // A whole-item tap passes the DiscoverModel's own id, not its user id, to the video
        // screen.
        VideoActivity.jump(activity, adapter.getData().get(position).getId());
    }

    @OnClick(R.id.coverIv)
    public void onViewClicked() {
        // Requests all three permissions in one call; RxPermissions emits true only when every one
        // of them is granted.
        RxPermissions.getInstance(activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // If any permission is denied, nothing happens and no message is shown.
                        if (!granted) {
                            return;
                        }
                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        // Launches only if some app can handle video capture. 101 is the request
                        // code that onActivityResult checks.
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            startActivityForResult(intent, 101);
                        }
                    }
                });
    }

    //在此处获取录像返回的视频内容
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with any other request code, or a cancelled recording, are ignored apart from
        // the super call.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            // Turns the returned content Uri into a file path and stores that as videoUrl, so
            // entries can hold local paths as well as the http URLs from imgs/videos.
            String path = VideoUtil.getRealPathFromURI(activity, uri);
            // Uses a separate Realm instance, closed at the end of this method, for this write.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            DiscoverModel discoverModel = realm.createObject(DiscoverModel.class);
            discoverModel.setId(System.currentTimeMillis());
            // UserUtil.getUser re-queries the user flagged as current, and the new entry belongs
            // to that user.
            discoverModel.setUserId(UserUtil.getUser().getId());
            discoverModel.setVideoUrl(path);
            Bitmap bitmap = VideoUtil.getVideoThumb(path);
            // The thumbnail is written to the app files directory as the current milliseconds plus
            // .png; if saving returns null, imgUrl stays unset.
            File file1 = VideoUtil.saveJPEG_After(bitmap, activity.getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".png");
            if (file1 != null) {
                discoverModel.setImgUrl(file1.getAbsolutePath());
            }
            realm.commitTransaction();
            // Reloads every stored entry, including earlier feed batches and the new recording.
            // Unlike getListSuccess, the adapter then shows all rows.
            RealmResults<DiscoverModel> discoverModels = realm.where(DiscoverModel.class).findAll();
            List<DiscoverModel> list = new ArrayList<>();
            list.addAll(discoverModels);
            adapter.setData(list);
            // Closes only after setData, once the results have been copied into the list.
            realm.close();
            activity.showCustomToast("发布成功");
        }
    }
}
