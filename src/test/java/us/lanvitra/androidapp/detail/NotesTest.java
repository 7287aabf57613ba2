/*
 * Drives the notes screen of a stock's detail through the UI, then checks the app's list against
 * what the server holds for the same security id. Each test launches the app, signs in, opens the
 * detail pager through Detail and taps the note icon on the shown tab. The write helper fills the
 * editor, taps save and settles, so every save is one finished round trip. The first test must run
 * add, edit and delete in that order, because editing and deleting act on rows the earlier saves
 * created; the second checks that a blank note is refused and nothing is stored.
 */
package us.lanvitra.androidapp.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.NoteService;
import us.lanvitra.androidapp.model.NoteModel;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.common.AssessPaintFragment;
import us.lanvitra.androidapp.ui.common.StockItemFragment;

/** Notes on a stock, from the note icon of the detail header. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /**
     * Reads this stock's notes straight from the server through the app's own API client,
     * blocking, so assertions compare the UI with stored state rather than with the adapter.
     */
    private static List<NoteModel.DataBean> saved(int securityId) {
        return ApiClient.INSTANCE.createService(NoteService.class).getNote(securityId).blockingFirst().getData();
    }

    /**
     * One helper serves both add and edit: which one the save does depends on whether a row's note
     * was picked into the editor first.
     */
    private static void write(MainActivity main, View notes, String text) throws InterruptedException {
        ((EditText) notes.findViewById(R.id.paint_edit)).setText(text);
        notes.findViewById(R.id.save_btn).performClick();
        AppHost.settle(main);
    }

    @Test
    public void notesAreListedAddedEditedAndDeleted() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.signIn("notes@example.com", false);
        StockItemFragment page = Detail.page(Detail.open(main));
        // The security id the page was opened with; every server query in this test uses it.
        int id = page.getArguments().getInt("args_securityid");
        Detail.tab(page).getView().findViewById(R.id.assess_paint_img).performClick();
        AppHost.settle(main);
        Fragment screen = (Fragment) main.getTopFragment();
        assertTrue(screen instanceof AssessPaintFragment);
        View notes = screen.getView();
        // The header repeats the name and symbol from the page's arguments, and the alert price
        // field holds only digits and dots.
        assertEquals(page.getArguments().getString("args_stock_name"), Detail.text(notes, R.id.stock_name));
        assertEquals(page.getArguments().getString("args_symbol"), Detail.text(notes, R.id.stock_sub_name));
        assertTrue(Detail.text(notes, R.id.add_alert_price).matches("[0-9.]+"));

        write(main, notes, "first note");
        assertEquals(main.getString(R.string.add_paint_success), ShadowToast.getTextOfLatestToast());
        write(main, notes, "second note");
        // Newest first: after saving "first note" then "second note", row 0 holds the second and
        // row 1 the first.
        RecyclerView list = notes.findViewById(R.id.paint_rv);
        assertEquals("second note", Detail.text(Detail.row(list, 0), R.id.paint_desc));
        assertEquals("first note", Detail.text(Detail.row(list, 1), R.id.paint_desc));

        // Tapping a row's note loads its text into the editor, so the next save updates that note
        // instead of adding a third.
        Detail.row(list, 1).findViewById(R.id.paint).performClick();
        assertEquals("first note", ((EditText) notes.findViewById(R.id.paint_edit)).getText().toString());
        write(main, notes, "first note, edited");
        assertEquals(main.getString(R.string.update_paint_success), ShadowToast.getTextOfLatestToast());
        // The edited note moves to row 0, and the server still holds two notes with the edited one
        // first.
        assertEquals("first note, edited", Detail.text(Detail.row(list, 0), R.id.paint_desc));
        assertEquals(2, saved(id).size());
        assertEquals("first note, edited", saved(id).get(0).getNote());

        // Row 1 is now "second note", so deleting it leaves only the edited note, in the adapter
        // and on the server alike.
        Detail.row(list, 1).findViewById(R.id.paint_delete).performClick();
        AppHost.settle(main);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, saved(id).size());
        assertEquals("first note, edited", saved(id).get(0).getNote());
    }

    @Test
    public void anEmptyNoteIsRefused() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.signIn("blank@example.com", false);
        StockItemFragment page = Detail.page(Detail.open(main));
        Detail.tab(page).getView().findViewById(R.id.assess_paint_img).performClick();
        AppHost.settle(main);
        // Three spaces count as empty, so the save is refused with a toast and the server keeps no
        // note for this stock.
        write(main, ((Fragment) main.getTopFragment()).getView(), "   ");
        assertEquals(main.getString(R.string.content_not_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(saved(page.getArguments().getInt("args_securityid")).isEmpty());
    }
}
