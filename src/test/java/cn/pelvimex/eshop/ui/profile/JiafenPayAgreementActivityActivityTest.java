/*
 * Checks that each agreement link on the login screen opens the agreement page with the expected
 * title, and that the page's back button closes it. One helper drives a single link from start to
 * finish and returns the title, so the test only compares titles.
 */
package cn.pelvimex.eshop.ui.profile;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.ui.common.LoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The user and privacy agreement pages, opened from LoginActivity's links.
 */
@RunWith(RobolectricTestRunner.class)
public class JiafenPayAgreementActivityActivityTest {

    /**
     * Robolectric records the started intent without launching anything, so the page is built by
     * hand from that intent. Its back button must finish the page before the title is returned.
     */
    private static String titleOpenedBy(int link) {
        LoginActivity login = LoginActivityTest.agreedLogin();
        click(login.findViewById(link));
        Intent intent = shadowOf(login).getNextStartedActivity();
        JiafenPayAgreementActivityActivity page = Robolectric.buildActivity(JiafenPayAgreementActivityActivity.class, intent).setup().get();
        String title = ((TextView) page.findViewById(R.id.title)).getText().toString();
        click(page.findViewById(R.id.back));
        assertTrue(page.isFinishing());
        return title;
    }

    @Test
    public void userAndPrivacyAgreementPages() {
        assertEquals("用户服务协议", titleOpenedBy(R.id.jiafen_agreement_btn));
        assertEquals("隐私政策", titleOpenedBy(R.id.private_agreement_btn));
    }
}
