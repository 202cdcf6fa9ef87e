/*
 * Tests the referral screen: the counts of direct and indirect referrals, the list rows and their
 * expanded details, paging, the popup showing the user's referrer, and binding a referrer by
 * invite code. Users are created with registerUser, logIn and paidOrder; each login changes the
 * cache, so the cached user_id decides whose referrals the screen loads. popup returns the latest
 * PopupWindow recorded by Robolectric's shadow of the application.
 */
package com.jalvilin.foldcity.my;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.my.activity.MyRecommendActivity;
import com.jalvilin.foldcity.utils.DateUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My referrals (J33), who referred me (J76) and binding a referrer by invite code (J77).
 */
public class ReferralTest extends MyTabTestBase {

    /**
     * Keeps the first three digits and everything from index 7 on; for example, 13800001234
     * becomes 138****1234. The phone must have at least 7 characters.
     */
    private static String masked(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static MyRecommendActivity referrals() {
        MyRecommendActivity screen = enter(R.id.relativeLayout_my_tuijian, MyRecommendActivity.class);
        // The total count is empty until the server replies, so a non-empty text means the screen
        // has loaded.
        waitUntil(() -> !text(screen, R.id.texView_total_number).isEmpty());
        return screen;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void myReferralsShowWhoSignedUpWithMyCodeWhoTheyBroughtInAndMySharesOfTheirPayments() {
        LoginBeanRes.DataBean mine = registerUser(newPhone(), "secret1");
        // The friend pays after signing up with mine's code, becoming mine's direct referral.
        paidOrder(mine.getVip_code());
        // The friend's phone is read now, before the next paidOrder logs another user in and
        // overwrites the cache.
        String friend = BaseApplication.getACache().getAsString("phone");
        // The third user signs up with the friend's code, becoming mine's indirect referral.
        paidOrder(BaseApplication.getACache().getAsString("vip_code"));
        // The cached user_id is set back to mine so the screen shows mine's referrals.
        BaseApplication.getACache().put("user_id", mine.getUser_id());
        MyRecommendActivity screen = referrals();
        assertEquals("2", text(screen, R.id.texView_total_number));
        assertEquals("1", text(screen, R.id.textView_direct_number));
        assertEquals("1", text(screen, R.id.textView_indirect_number));
        RecyclerView list = find(screen.findViewById(R.id.xrv_my_recommend), RecyclerView.class);
        List<String> rows = rows(list);
        assertEquals(1, rows.size());
        // Mine's wallet holds only the shares of the two payments, and the row must show that sum
        // rounded after the friend's masked phone.
        double shares = server.wallets.balance(mine.getUser_id());
        assertTrue(shares > 0);
        assertTrue(rows.get(0), rows.get(0).startsWith(masked(friend) + " +" + DateUtil.round(shares)));
        // Tapping the direct referral's row expands it into three rows, with the direct and
        // indirect details below it.
        list.getChildAt(0).performClick();
        rows = rows(list);
        assertEquals(3, rows.size());
        assertTrue(rows.get(1).contains("直推"));
        assertTrue(rows.get(2).contains("间推"));
        assertFalse(rows.get(2), rows.get(2).contains("+0.0000"));
        // A second page of referrals follows the first.
        for (int i = 0; i < 15; i++) {
            registerUser(newPhone(), "secret1", mine.getVip_code());
        }
        RecyclerView all = find(referrals().findViewById(R.id.xrv_my_recommend), RecyclerView.class);
        waitUntil(() -> all.getAdapter().getItemCount() == 15);
        all.scrollToPosition(14);
        // With 16 direct referrals, scrolling to index 14 loads a second page that holds one more
        // row.
        waitUntil(() -> all.getAdapter().getItemCount() != 15);
        assertEquals(16, all.getAdapter().getItemCount());
    }

    @Test
    public void whoReferredMeShowsInMyReferrer() {
        String referrer = newPhone();
        LoginBeanRes.DataBean theirs = registerUser(referrer, "secret1");
        logIn(newPhone(), theirs.getVip_code());
        tappedEarly(MyRecommendActivity.class, R.id.tv_right);
        MyRecommendActivity screen = referrals();
        // The new user has referred no one.
        assertEquals("0", text(screen, R.id.texView_total_number));
        click(screen, R.id.tv_right);
        assertTrue(popup().isShowing());
        assertEquals(masked(referrer), ((TextView) popup().getContentView().findViewById(R.id.textView_superior_code)).getText().toString());
        assertTrue(((TextView) popup().getContentView().findViewById(R.id.textView_superior_time)).getText().toString().endsWith(" 完成绑定"));
        popup().getContentView().findViewById(R.id.imageView_cancel).performClick();
        assertFalse(popup().isShowing());
    }

    @Test
    public void anInviteCodeBindsMyReferrerOnceAndOnlyAnotherUsersCode() {
        String referrer = newPhone();
        LoginBeanRes.DataBean theirs = registerUser(referrer, "secret1");
        LoginBeanRes.DataBean mine = logIn(newPhone(), "");
        MyRecommendActivity screen = referrals();
        click(screen, R.id.tv_right);
        PopupWindow bind = popup();
        TextView code = bind.getContentView().findViewById(R.id.editText_code);
        // Blank input counts as empty and must prompt for a code.
        code.setText("  ");
        bind.getContentView().findViewById(R.id.textView_sure).performClick();
        assertToast("请输入邀请码");
        // An unknown code and the user's own code are each rejected with their own toast, and the
        // popup stays open.
        for (String[] mistake : new String[][]{{"ZZZZ22", "邀请码不存在"}, {mine.getVip_code(), "不能绑定自己的邀请码"}}) {
            code.setText(mistake[0]);
            bind.getContentView().findViewById(R.id.textView_sure).performClick();
            waitForToast(mistake[1]);
            assertTrue(bind.isShowing());
        }
        // The lowercased code is accepted, so codes are matched without regard to case.
        code.setText(theirs.getVip_code().toLowerCase());
        bind.getContentView().findViewById(R.id.textView_sure).performClick();
        waitForToast("绑定成功");
        assertFalse(bind.isShowing());
        screen.finish();
        // A freshly opened referrals screen must now show the bound referrer.
        click(referrals(), R.id.tv_right);
        assertEquals(masked(referrer), ((TextView) popup().getContentView().findViewById(R.id.textView_superior_code)).getText().toString());
    }
}
