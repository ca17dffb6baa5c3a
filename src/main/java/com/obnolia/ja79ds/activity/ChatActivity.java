/*
 * Shows one conversation stored in Realm and lets the local user add messages to it, or shows a
 * read-only system conversation. onCreate reads the intent extras, opens a Realm and looks up the
 * local user (the UserModel flagged user) and the peer. initDate then finds or creates the
 * MessageModel that ties the two users together. initView loads every ChatModel whose chatId
 * equals that MessageModel's id. Each message sent is written as a new ChatModel under the same
 * id. The Realm is opened in onCreate and closed in onDestroy, so the managed models held in
 * fields are only usable between those two calls.
 */
package com.obnolia.ja79ds.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnolia.ja79ds.R;
import com.obnolia.ja79ds.adapter.ChatAdapter;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.model.ChatModel;
import com.obnolia.ja79ds.model.MessageModel;
import com.obnolia.ja79ds.model.UserModel;
import com.obnolia.ja79ds.utils.AppUtil;
import com.obnolia.ja79ds.utils.ScreenUtil;
import com.obnolia.ja79ds.view.SpacesItemDecoration;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class ChatActivity extends BaseActivity {

    /**
     * Opens a normal chat with the peer whose UserModel id is given. The sm extra is not set, so
     * it defaults to false.
     */
    public static void jump(Context context, long id){
        Intent intent=new Intent(context,ChatActivity.class);
        intent.putExtra("userId",id);
        context.startActivity(intent);
    }


    /**
     * Opens the system-message conversation. No userId extra is set, so userId becomes -1 and the
     * peer lookup in onCreate finds nothing; initDate then replaces the peer with the system user.
     */
    public static void smJump(Context context,boolean sm){
        Intent intent=new Intent(context,ChatActivity.class);
        intent.putExtra("sm",sm);
        context.startActivity(intent);
    }

    @BindView(R.id.sendCv)
    CardView sendCv;
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.cRlv)
    RecyclerView cRlv;
    @BindView(R.id.messageEt)
    EditText messageEt;

    private ChatAdapter chatAdapter;
    private boolean sm;
    private Realm realm;
    private long userId;
    private UserModel userModel;
    private UserModel user;
    private MessageModel messageModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        userId=getIntent().getLongExtra("userId",-1);
        realm=Realm.getDefaultInstance();
        sm=getIntent().getBooleanExtra("sm",false);
        // The local user is the first UserModel whose user flag is true. Both branches of initDate
        // read its id.
        user = realm.where(UserModel.class).equalTo("user",true).findFirst();
        userModel = realm.where(UserModel.class).equalTo("id",userId).findFirst();
        initDate();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate. After this the managed user, userModel and
        // messageModel objects must not be read.
        realm.close();
    }



    /**
     * Ensures messageModel is set before initView runs, because initView queries chat rows by
     * messageModel's id.
     */
    private void initDate(){
        if(sm){
            titleTv.setText("系统消息");
            sendCv.setVisibility(View.GONE);
            // All three get-or-create steps share one transaction, so the system user, its
            // conversation and the welcome row are committed together.
            realm.beginTransaction();
            // Id 10000 is reserved for the system user, the system MessageModel and the welcome
            // ChatModel alike. Repeated openings reuse the stored rows instead of adding
            // duplicates.
            if(realm.where(UserModel.class).equalTo("id",10000).findFirst()==null){
                userModel=realm.createObject(UserModel.class);
                userModel.setId(10000);
                userModel.setHeadUrl(AppUtil.getInitDataResponse().getStaticUrl()+"upload/1-1/1571832987847200.png");
                userModel.setNick("系统消息");
            }else {
                userModel = realm.where(UserModel.class).equalTo("id",10000).findFirst();
            }


            if(realm.where(MessageModel.class).equalTo("id",10000).findFirst()==null){
                messageModel=realm.createObject(MessageModel.class);
                messageModel.setId(10000);
                messageModel.setUserId(userModel.getId());
                messageModel.setToUserId(user.getId());
                messageModel.setCreateTime(System.currentTimeMillis());
            }else {
                messageModel = realm.where(MessageModel.class).equalTo("id",10000).findFirst();
            }

            if(realm.where(ChatModel.class).equalTo("id",10000).findFirst()==null){
                ChatModel chatModel=realm.createObject(ChatModel.class);
                chatModel.setId(10000);
                chatModel.setUserId(userModel.getId());
                // The chatId is set to the row's own id, 10000, which equals the system
                // MessageModel's id. This makes initView's chatId query return the welcome text.
                chatModel.setChatId(chatModel.getId());
                chatModel.setContent("欢迎来到这里");
            }
            realm.commitTransaction();

        }else {
            sendCv.setVisibility(View.VISIBLE);
            if(userModel!=null){
                titleTv.setText(userModel.getNick());
            }

            // Looks only for a conversation started by the local user toward the peer (userId to
            // toUserId), not the reverse direction.
            messageModel= realm.where(MessageModel.class).equalTo("userId",user.getId()).equalTo("toUserId",userModel.getId()).findFirst();

            if(messageModel==null){
                int messId;
               // The new conversation id is 500 plus the number of stored MessageModel rows. With
               // 3 rows stored it is 503, and with none it is 500, which both branches produce.
               if(realm.where(MessageModel.class).findAll()==null||realm.where(MessageModel.class).findAll().size()==0){
                   messId =500;
               }else {
                   messId =realm.where(MessageModel.class).findAll().size()+500;
               }

                realm.beginTransaction();
                messageModel = realm.createObject(MessageModel.class);
                messageModel.setId(messId);
                messageModel.setCreateTime(System.currentTimeMillis());
                messageModel.setUserId(user.getId());
                messageModel.setToUserId(userModel.getId());
                realm.commitTransaction();

            }


        }
    }

    private void initView(){
        cRlv.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter=new ChatAdapter(cRlv,this);
        cRlv.setAdapter(chatAdapter);
        int eSpace = ScreenUtil.dip2px(this,15);
        int hSpace = ScreenUtil.dip2px(this,15);
        cRlv.addItemDecoration(new SpacesItemDecoration(eSpace,hSpace));
        // The RealmResults is passed straight to the adapter, so it lists only the rows belonging
        // to this conversation.
        RealmResults<ChatModel> chatModels= realm.where(ChatModel.class).equalTo("chatId",messageModel.getId()).findAll();
        chatAdapter.setData(chatModels);


        messageEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends on the keyboard's Send or Done action, or on a hardware Enter key-down.
                // The Enter key-up event does not match, so one key press sends once.
                if ((actionId == EditorInfo.IME_ACTION_SEND) || (actionId == EditorInfo.IME_ACTION_DONE)||(event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {
                    int chatId;
                    if(messageEt.getText().toString().trim().equals("")){
                        showCustomToast("输入不能为空");
                    }else {
                        realm.beginTransaction();

                        // The chat id is 2000 plus the count of every ChatModel in the store,
                        // across all conversations. For example, 5 stored rows, including the
                        // system welcome row, give 2005.
                        if(realm.where(ChatModel.class).findAll()==null||realm.where(ChatModel.class).findAll().size()==0){
                            chatId =2000;
                        }else {
                            chatId =realm.where(ChatModel.class).findAll().size()+2000;
                        }

                        ChatModel chatModel = realm.createObject(ChatModel.class);
                        chatModel.setId(chatId);
                        chatModel.setChatId(messageModel.getId());
                        chatModel.setUserId(user.getId());
                        chatModel.setContent(messageEt.getText().toString().trim());
                        chatModel.setCreateTime(System.currentTimeMillis());

                        // Records the newest chat id on the conversation inside the same
                        // transaction as the new row.
                        messageModel.setLastChatId(chatId);

                        realm.commitTransaction();
                        // Re-queries after the commit so the list includes the new row. It then
                        // scrolls to its last index, for example position 5 when there are 6 rows.
                        List<ChatModel> chatModels= realm.where(ChatModel.class).equalTo("chatId",messageModel.getId()).findAll();
                        chatAdapter.setData(chatModels);
                        cRlv.scrollToPosition(chatModels.size()-1);
                        messageEt.setText("");
                    }


                }
                // Returning false leaves the event unconsumed, so the editor's default handling of
                // the action still runs.
                return false;
            }
        });



    }

    @OnClick({R.id.backTv})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.backTv){
            finish();
        }
    }
}
