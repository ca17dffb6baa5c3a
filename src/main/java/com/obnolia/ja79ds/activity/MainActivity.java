/*
 * Hosts the main screen with four tabs. Their fragments share one FrameLayout and are switched by
 * hiding the current one and showing the chosen one, while lastFragment records which one is
 * showing. Each tab tap repaints the bottom bar's labels and icons and then switches. A separate
 * publish button asks for storage and camera permissions and launches a video-capture app. A
 * successful recording comes back through onActivityResult and is saved with a thumbnail as a
 * DiscoverModel in Realm. The screen also clears a cache folder on each resume and may open an
 * update dialog on creation.
 */
package com.obnolia.ja79ds.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.obnolia.ja79ds.R;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.constant.UserUtil;
import com.obnolia.ja79ds.fragment.DiscoverFragment;
import com.obnolia.ja79ds.fragment.DynamicFragment;
import com.obnolia.ja79ds.fragment.MessageFragment;
import com.obnolia.ja79ds.fragment.MyFragment;
import com.obnolia.ja79ds.model.DiscoverModel;
import com.obnolia.ja79ds.update.UpdateDialog;
import com.obnolia.ja79ds.utils.AppUtil;
import com.obnolia.ja79ds.utils.DeleteDir;
import com.obnolia.ja79ds.utils.VideoUtil;

import io.realm.Realm;

import java.io.File;

import rx.functions.Action1;

public class MainActivity extends BaseActivity {

    @BindView(R.id.mFl)
    FrameLayout mFl;

    @BindView(R.id.discoverLl)
    LinearLayout discoverLl;
    @BindView(R.id.dynamicLl)
    LinearLayout dynamicLl;
    @BindView(R.id.messageLl)
    LinearLayout messageLl;
    @BindView(R.id.myLl)
    LinearLayout myLl;
    @BindView(R.id.bottomLl)
    LinearLayout bottomLl;

    private DiscoverFragment discoverFragment;
    private DynamicFragment dynamicFragment;
    private MessageFragment messageFragment;
    private MyFragment myFragment;
    /**
     * The array order fixes the indices 0 to 3 used by the tab cases and by lastFragment, so
     * reordering it would pair tabs with the wrong fragments.
     */
    private Fragment[] fragments;

    @BindView(R.id.discoverIconTv)
    TextView discoverIconTv;
    @BindView(R.id.dynamicIconTv)
    TextView dynamicIconTv;
    @BindView(R.id.messageIconTv)
    TextView messageIconTv;
    @BindView(R.id.myIconTv)
    TextView myIconTv;

    @BindView(R.id.discoverTv)
    TextView discoverTv;

    @BindView(R.id.issueLl)
    LinearLayout issueLl;
    @BindView(R.id.dynamicTv)
    TextView dynamicTv;
    @BindView(R.id.messageTv)
    TextView messageTv;
    @BindView(R.id.myTv)
    TextView myTv;

    @BindView(R.id.issueTv)
    TextView issueTv;
    /**
     * Index into fragments of the fragment now shown. switchFragment hides the fragment at this
     * index, so the field must be updated after every switch.
     */
    private int lastFragment;

    public static void jump(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clear the temporary cache directory
        try {
            DeleteDir deleteDir = new DeleteDir();
            deleteDir.deleteDirectory(getCacheDir() + "/myCache");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved fragments are restored: initView always adds its own, so after a recreation,
        // such as a rotation, the screen starts again at discover with no hidden tabs left showing.
        super.onCreate(null);

        setTransparent();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // initView runs after binding and before the update check, so the discover fragment is
        // added even when the update dialog opens.
        initView();

        // The update dialog appears only when the init data's backState equals 1; any other value
        // skips it.
        if (AppUtil.getInitDataResponse().getBackState() == 1) {
            new UpdateDialog(this).showDialog();
        }
    }

    /**
     * All four fragments are created at once, but only discover is added here. The others are
     * added by switchFragment the first time their tab is chosen.
     */
    private void initView() {

        discoverFragment = new DiscoverFragment();
        dynamicFragment = new DynamicFragment();
        messageFragment = new MessageFragment();
        myFragment = new MyFragment();

        fragments = new Fragment[]{
                discoverFragment, dynamicFragment, messageFragment, myFragment
        };

        // A plain commit is fine here because this runs during onCreate, before any state has been
        // saved.
        getSupportFragmentManager().beginTransaction().add(R.id.mFl, fragments[0]).show(discoverFragment).commit();
        lastFragment = 0;

    }

    /**
     * Hides the fragment at lastFragment, adds the target if it was never added, then shows it,
     * all in one transaction. Example: the first move from discover (0) to message (2) hides
     * discover, then adds and shows message; later switches only hide and show. Tapping the
     * current tab hides and re-shows the same fragment, which ends visible.
     */
    private void switchFragment(int lastFragment, int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[lastFragment]);
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.mFl, fragments[index]);
        }

        // commitAllowingStateLoss does not throw when a tap lands after state was saved, but that
        // switch may be lost if the activity is later restored.
        transaction.show(fragments[index]).commitAllowingStateLoss();
    }

    /**
     * Each tab case paints its own label #1B1A33 and the others #BBBBCA, sets its own _p icon and
     * the others' _n icons, then switches. lastFragment is passed in before it is overwritten.
     */
    @OnClick({R.id.discoverLl, R.id.dynamicLl, R.id.issueLl, R.id.messageLl, R.id.myLl, R.id.issueTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.discoverLl:
                discoverTv.setTextColor(Color.parseColor("#1B1A33"));
                dynamicTv.setTextColor(Color.parseColor("#BBBBCA"));
                messageTv.setTextColor(Color.parseColor("#BBBBCA"));
                myTv.setTextColor(Color.parseColor("#BBBBCA"));
                discoverIconTv.setBackgroundResource(R.mipmap.discover_p);
                dynamicIconTv.setBackgroundResource(R.mipmap.dynamic_n);
                messageIconTv.setBackgroundResource(R.mipmap.message_n);
                myIconTv.setBackgroundResource(R.mipmap.my_n);
                switchFragment(lastFragment, 0);
                lastFragment = 0;
                break;
            case R.id.dynamicLl:
                discoverTv.setTextColor(Color.parseColor("#BBBBCA"));
                dynamicTv.setTextColor(Color.parseColor("#1B1A33"));
                messageTv.setTextColor(Color.parseColor("#BBBBCA"));
                myTv.setTextColor(Color.parseColor("#BBBBCA"));
                discoverIconTv.setBackgroundResource(R.mipmap.discover_n);
                dynamicIconTv.setBackgroundResource(R.mipmap.dynamic_p);
                messageIconTv.setBackgroundResource(R.mipmap.message_n);
                myIconTv.setBackgroundResource(R.mipmap.my_n);
                switchFragment(lastFragment, 1);
                lastFragment = 1;
                break;
            // The bar button and its label open the same capture flow and leave the selected tab
            // unchanged.
            case R.id.issueLl:
            case R.id.issueTv:
                // Record a video once storage and camera permissions are granted
                RxPermissions.getInstance(this)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isGranted) {
                        // RxPermissions emits a single Boolean that is true only when all three
                        // permissions are granted; refusing any one of them does nothing.
                        if (isGranted) {
                            Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            // resolveActivity returns null when no app handles video capture, and
                            // the tap then does nothing instead of failing to start an activity.
                            if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
                                // Request code 1000 is what onActivityResult checks for.
                                startActivityForResult(takeVideoIntent, 1000);
                            }

                        }
                    }
                });

                break;
            case R.id.messageLl:
                discoverTv.setTextColor(Color.parseColor("#BBBBCA"));
                dynamicTv.setTextColor(Color.parseColor("#BBBBCA"));
                messageTv.setTextColor(Color.parseColor("#1B1A33"));
                myTv.setTextColor(Color.parseColor("#BBBBCA"));
                discoverIconTv.setBackgroundResource(R.mipmap.discover_n);
                dynamicIconTv.setBackgroundResource(R.mipmap.dynamic_n);
                messageIconTv.setBackgroundResource(R.mipmap.message_p);
                myIconTv.setBackgroundResource(R.mipmap.my_n);
                switchFragment(lastFragment, 2);
                lastFragment = 2;
                break;
            case R.id.myLl:
                discoverTv.setTextColor(Color.parseColor("#BBBBCA"));
                dynamicTv.setTextColor(Color.parseColor("#BBBBCA"));
                messageTv.setTextColor(Color.parseColor("#BBBBCA"));
                myTv.setTextColor(Color.parseColor("#1B1A33"));
                discoverIconTv.setBackgroundResource(R.mipmap.discover_n);
                dynamicIconTv.setBackgroundResource(R.mipmap.dynamic_n);
                messageIconTv.setBackgroundResource(R.mipmap.message_n);
                myIconTv.setBackgroundResource(R.mipmap.my_p);
                switchFragment(lastFragment, 3);
                lastFragment = 3;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a capture started here with code 1000 that returned RESULT_OK is saved; a cancelled
        // recording leaves Realm untouched.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // The content URI is turned into a file path, which both the model's video field and
            // the thumbnail step use.
            Uri videoUri = data.getData();
            String videoPath = VideoUtil.getRealPathFromURI(this, videoUri);
            // Store the recorded video as a new discover entry
            Realm realm = Realm.getDefaultInstance();

            // All field writes happen inside one Realm transaction, the object from createObject
            // is persisted by commitTransaction, and the instance is closed afterwards.
            realm.beginTransaction();
            DiscoverModel discoverModel = realm.createObject(DiscoverModel.class);
            // The id and the thumbnail file name come from two separate clock reads, so they can
            // differ by a few milliseconds.
            discoverModel.setId(System.currentTimeMillis());
            discoverModel.setUserId(UserUtil.getUser().getId());
            discoverModel.setVideoUrl(videoPath);
            Bitmap bitmap = VideoUtil.getVideoThumb(videoPath);
            File file = VideoUtil.saveJPEG_After(bitmap, this.getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".png");
            // If saving the thumbnail gives no file, the entry is still stored, only without an
            // image path.
            if (file != null) {
                discoverModel.setImgUrl(file.getAbsolutePath());
            }

            realm.commitTransaction();
            realm.close();
            // The toast comes after the commit, so it appears only once the entry is stored.
            showCustomToast("\u53d1\u5e03\u6210\u529f");
        }
    }
}
