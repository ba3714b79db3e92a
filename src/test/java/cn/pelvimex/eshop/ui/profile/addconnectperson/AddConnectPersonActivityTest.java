/*
 * Covers the usual-traveller list reached from the me tab. Three people load, the add form
 * validates the ID card number, and a valid entry joins the list and hides the form. The
 * order-side picker then offers and returns the new person. travellers opens the list, waits for
 * it and opens the form, and add fills and saves it. idNumberCheck runs a table of bad numbers
 * through the same form, then two accepted forms, one of them fifteen digits long.
 */
package cn.pelvimex.eshop.ui.profile.addconnectperson;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.type;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.jiafenhotel.JiafenDetailNewActivityTest.row;
import static cn.pelvimex.eshop.ui.jiafenhotel.JiafenDetailNewActivityTest.text;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.signedInMeTab;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.UsualUser;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest;
import cn.pelvimex.eshop.ui.jiafenhotel.chooseliveperson.ChooseLivePersonActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The usual travellers, listed and added from the me tab, then picked for an order.
 */
@RunWith(RobolectricTestRunner.class)
public class AddConnectPersonActivityTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();
    @Rule
    public final MeCenterFragmentTest.MeTabs tabs = new MeCenterFragmentTest.MeTabs();

    /**
     * Waits for the three existing travellers before opening the add form, so each test's later
     * counts start from three.
     */
    private static AddConnectPersonActivity travellers() {
        HomeActivity home = signedInMeTab("13800138000", "123456").get();
        click(view(home, R.id.contact_person_rt));
        AddConnectPersonActivity travellers = next(home, AddConnectPersonActivity.class);
        waitUntil(() -> ((RecyclerView) travellers.findViewById(R.id.rec_usual_user)).getAdapter().getItemCount() == 3);
        click(travellers.findViewById(R.id.tv_add_person));
        return travellers;
    }

    /**
     * Fills all three fields and saves. Tests call it repeatedly on one open form, including after
     * a refusal.
     */
    private static void add(AddConnectPersonActivity travellers, String name, String phone, String card) {
        type(travellers.findViewById(R.id.name_et), name);
        type(travellers.findViewById(R.id.phone_et), phone);
        type(travellers.findViewById(R.id.card_et), card);
        click(travellers.findViewById(R.id.btn_save));
    }

    @Test
    public void listAddAndPickForAnOrder() {
        AddConnectPersonActivity travellers = travellers();
        RecyclerView list = travellers.findViewById(R.id.rec_usual_user);
        assertEquals("张三", text(row(list, 0), R.id.user_name));
        assertEquals(View.VISIBLE, travellers.findViewById(R.id.ln_add_form).getVisibility());
        // Differs from the accepted number below only in its last character, so this refusal shows
        // the check digit is verified.
        add(travellers, "王小明", "13600136000", "440524198001010012");
        assertEquals("身份证错误！", ShadowToast.getTextOfLatestToast());
        add(travellers, "王小明", "13600136000", "440524198001010013");
        // The save completes asynchronously. The new person is appended as the fourth row, and the
        // form is then hidden.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, travellers.findViewById(R.id.ln_add_form).getVisibility());
        assertEquals("王小明", text(row(list, 3), R.id.user_name));
        assertEquals("440524198001010013", text(row(list, 3), R.id.user_id_card));

        // An order's traveller picker (as the hotel order opens it) offers the same people.
        ChooseLivePersonActivity choose = Robolectric.buildActivity(ChooseLivePersonActivity.class,
                new Intent().putExtra("userIds", "").putExtra("chooseUserSize", 1)).setup().get();
        // Built directly with an empty userIds and chooseUserSize of 1, so the picker allows one
        // person.
        RecyclerView people = choose.findViewById(R.id.rec_usual_user);
        // The picker loads the same travellers, so it now holds four, including the one just
        // added.
        waitUntil(() -> people.getAdapter().getItemCount() == 4);
        click(row(people, 3));
        click(choose.findViewById(R.id.btn_sure));
        // The selection comes back as a serializable list under users. With one row tapped it has
        // one entry: the added person.
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        @SuppressWarnings("unchecked")
        List<UsualUser> picked = (List<UsualUser>) shadowOf(choose).getResultIntent().getSerializableExtra("users");
        assertEquals(1, picked.size());
        assertEquals("王小明", picked.get(0).userName);
    }

    @Test
    public void idNumberCheck() {
        AddConnectPersonActivity travellers = travellers();
        String[] wrong = {
                "44052419800101001",     // seventeen characters
                "440524198001010012",    // wrong check digit
                "44052420800101001X",    // born in the future
                "440524198002300012",    // no 30 February
                "4405241980010100AB"};   // letters
        // Each bad number is tried on the same open form. The card is the assertion message, so a
        // failure names the number that was accepted.
        for (String card : wrong) {
            add(travellers, "王小明", "13600136000", card);
            assertEquals(card, "身份证错误！", ShadowToast.getTextOfLatestToast());
        }
        // The older fifteen-digit form, and an X as check digit, pass.
        add(travellers, "赵六", "13600136001", "440524800101001");
        waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful save hides the form, so it is reopened before the second entry. Toasts are
        // reset so the first save's success text can't satisfy the next wait.
        click(travellers.findViewById(R.id.tv_add_person));
        ShadowToast.reset();
        add(travellers, "钱七", "13600136002", "46020019850615123x");
        waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView list = travellers.findViewById(R.id.rec_usual_user);
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        // The lower-case x typed for the check digit comes back as an upper-case X on the fifth
        // row.
        assertTrue(text(row(list, 4), R.id.user_id_card).endsWith("X"));
    }
}
