/*
 * Opens the film detail screen for a given film id and checks what it shows. The first test checks
 * an on-sale film's fields and photo strip, and that the schedule button forwards the same film
 * id. The second test checks that an upcoming film has no score and cannot be booked. The detail
 * arrives asynchronously, so the open helper waits for the film name before returning.
 */
package com.melneren.cinema.view;

import android.content.Intent;
import android.view.ViewGroup;

import com.melneren.cinema.R;
import com.melneren.cinema.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.melneren.cinema.view.OnSaleFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilmInfoDetailActivityTest {

    @Before
    public void setUp() {
        // The expected titles, scores and photo counts depend on fixed backend data, so that data
        // is reset before each test.
        Ui.freshBackend();
    }

    /**
     * Starts the activity the way other screens do, with the film id as the "filmId" extra. It
     * then waits until the name field is non-empty, which marks the detail as loaded.
     */
    private static FilmInfoDetailActivity open(String filmId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilmInfoDetailActivity.class).putExtra("filmId", filmId);
        FilmInfoDetailActivity a = Robolectric.buildActivity(FilmInfoDetailActivity.class, intent).setup().get();
        Ui.waitUntil(() -> text(a.getWindow().getDecorView(), R.id.tv_filmName).length() > 0);
        return a;
    }

    @Test
    public void detailShowsFilmAndLeadsToSchedule() {
        FilmInfoDetailActivity a = open("1001");
        ViewGroup v = (ViewGroup) a.getWindow().getDecorView();
        // Joins nine fields with single spaces. The score is shown with a 分 suffix and the
        // duration in 分钟.
        assertEquals("星河彼岸 8.6分 林远 周晴 / 陈默 / 许安 128分钟 国语 3D 科幻/冒险 一支科考队穿越星门, 寻找失落的殖民船。",
                text(v, R.id.tv_filmName) + " " + text(v, R.id.tv_filmScore) + " " + text(v, R.id.tv_diretor) + " "
                        + text(v, R.id.tv_masterPlay) + " " + text(v, R.id.tv_filmLong) + " " + text(v, R.id.tv_flanguage) + " "
                        + text(v, R.id.tv_vision) + " " + text(v, R.id.tv_ftype) + " " + text(v, R.id.tv_fintro));
        // The horizontal strip holds one child per photo, and this film has three.
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.horizontalListView)).getChildCount());
        a.findViewById(R.id.btn_goSchedul).performClick();
        // Robolectric records started intents rather than running them. The test checks the target
        // class and that filmId 1001 is passed on unchanged.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppointSchedulActivity.class.getName() + " 1001", next.getComponent().getClassName() + " " + next.getStringExtra("filmId"));
    }

    @Test
    public void upcomingFilmCannotBeBooked() {
        FilmInfoDetailActivity a = open("1006");
        // The score of film 1006 is empty, so the joined string is the name followed by a trailing
        // space.
        assertEquals("深海回声 ", text(a.getWindow().getDecorView(), R.id.tv_filmName) + " " + text(a.getWindow().getDecorView(), R.id.tv_filmScore));
        // For this upcoming film, the schedule button stays disabled.
        assertFalse(a.findViewById(R.id.btn_goSchedul).isEnabled());
    }
}
