package com.obnolia.ja79ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnolia.ja79ds.activity.EditInfoActivity;
import com.obnolia.ja79ds.activity.IssueActivity;
import com.obnolia.ja79ds.activity.MainActivity;
import com.obnolia.ja79ds.model.UserModel;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The server's posts, their actions, and posting. */
public class DynamicTest extends AppHost {
    private MainActivity main;
    private RecyclerView posts;

    private void open() {
        // open() stores user 1 on every call, so each test calls it once.
        storeUser(1, "me", true);
        main = start(intent(MainActivity.class));
        click(main.findViewById(R.id.dynamicLl));
        posts = main.findViewById(R.id.dRlv);
        // The posts load in the background, so the looper runs until all six rows are present.
        idleUntil(() -> posts.getAdapter().getItemCount() == 6);
    }

    @Test
    public void serverPostsShowWithLikeCommentAndReport() {
        open();
        assertEquals("晴天", ((TextView) item(posts, 0, R.id.nameTv)).getText().toString());
        assertEquals("周末去爬山，风景真好", ((TextView) item(posts, 0, R.id.contentTv)).getText().toString());
        click(item(posts, 0, R.id.likeLl));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        click(item(posts, 0, R.id.commentLl));
        Dialog comment = ShadowDialog.getLatestDialog();
        EditText content = comment.findViewById(R.id.contentEt);
        // A single space counts as empty: the toast shows and the dialog stays open.
        content.setText(" ");
        click(comment.findViewById(R.id.confirmTv));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(comment.isShowing());
        content.setText("好看");
        click(comment.findViewById(R.id.confirmTv));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // A valid comment closes the dialog after its success toast.
        assertFalse(comment.isShowing());

        click(item(posts, 0, R.id.moreTv));
        // Here the report dialog is under the tag "Tag", and findFragmentByTag compares the case
        // exactly.
        report(main.getSupportFragmentManager(), "Tag", "举报成功！我们会及时进行处理");
    }

    @Test
    public void authorHeadIsStoredOnceThenItsProfileOpens() {
        open();
        // The same head is tapped twice; the count check below expects one stored author, so the
        // second tap finds the user rather than adding it.
        for (int i = 0; i < 2; i++) {
            click(item(posts, 1, R.id.headCiv));
            Intent profile = shadowOf(main).getNextStartedActivity();
            assertEquals(EditInfoActivity.class.getName(), profile.getComponent().getClassName());
            assertEquals(20006, profile.getLongExtra("id", -1));
        }
        assertEquals(1, Realm.getDefaultInstance().where(UserModel.class).equalTo("id", 20006).findAll().size());
        UserModel author = Realm.getDefaultInstance().where(UserModel.class).equalTo("id", 20006).findFirst();
        assertEquals("南风", author.getNick());
        assertEquals("暂无", author.getLabel());
    }

    @Test
    public void addButtonOpensPostingWhichRefusesBlankAndClosesOnCancelOrPublish() {
        open();
        click(main.findViewById(R.id.addDynamicTv));
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(IssueActivity.class.getName(), post.getComponent().getClassName());

        // The same recorded intent is started twice, giving a fresh IssueActivity for the cancel
        // case and the publish case.
        IssueActivity issue = start(post);
        click(issue.findViewById(R.id.cancelText_x));
        assertTrue(issue.isFinishing());

        issue = start(post);
        ((EditText) issue.findViewById(R.id.issueEdit_x)).setText("  ");
        click(issue.findViewById(R.id.issueText_x));
        assertEquals("不能发布空白内容", ShadowToast.getTextOfLatestToast());
        // A blank post leaves the screen open; only a successful publish finishes it.
        assertFalse(issue.isFinishing());
        ((EditText) issue.findViewById(R.id.issueEdit_x)).setText("今天天气不错");
        click(issue.findViewById(R.id.issueText_x));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(issue.isFinishing());
    }
}
