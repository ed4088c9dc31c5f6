package com.garlemex.android.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garlemex.android.ui.activity.LoginPageActivity;
import com.garlemex.android.ui.recyclerview.widget.CardBadgeCountView;
import com.garlemex.android.ui.recyclerview.widget.DynamicListItemView;
import com.garlemex.android.ui.recyclerview.widget.dynamicpage.DynamicListItemWithPlayButtonView;
import com.garlemex.android.ui.widget.fastscroll.FastScroller;
import com.garlemex.android.ui.widget.imageview.CheckableImageView;
import com.garlemex.android.ui.widget.imageview.KeepRatioFrameLayout;
import com.garlemex.android.ui.widget.imageview.KeepRatioImageView;
import com.garlemex.android.ui.widget.player.SeekBarViewGroup;

import deezer.android.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's custom views on the screens that hold them: their own handling. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void loginFieldsFloatTheirLabelShowTheirErrorAndClearOrShowTheirText() {
        Activity activity = Robolectric.setupActivity(LoginPageActivity.class);
        FloatLabelAndDeleteAndErrorLayout emailLayout = activity.findViewById(R.id.login_email_layout);
        EditText email = activity.findViewById(R.id.login_email);
        ViewGroup emailRow = (ViewGroup) email.getParent();
        View clearIcon = emailRow.getChildAt(1);
        TextView label = emailLayout.getLabel();
        email.setText("");
        email.requestFocus();
        idle();
        assertEquals(View.INVISIBLE, label.getVisibility());
        assertEquals("E-mail", label.getText().toString());

        email.setText("ada@example.org");
        idle();
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(View.VISIBLE, clearIcon.getVisibility());

        emailLayout.setError("Unknown e-mail");
        TextView error = (TextView) emailLayout.getChildAt(2);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Unknown e-mail", error.getText().toString());

        clearIcon.performClick();
        idle();
        assertEquals("", email.getText().toString());
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.INVISIBLE, label.getVisibility());
        assertEquals(View.GONE, clearIcon.getVisibility());

        EditText password = activity.findViewById(R.id.login_password);
        View eyeIcon = ((ViewGroup) password.getParent()).getChildAt(2);
        assertEquals(View.GONE, eyeIcon.getVisibility());
        password.setText("lovelace");
        assertEquals(View.VISIBLE, eyeIcon.getVisibility());
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        eyeIcon.performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        eyeIcon.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void checkableImageViewTogglesAndPlayButtonShowsPlayLoadingAndPause() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CheckableImageView checkable = new CheckableImageView(activity);
        checkable.toggle();
        assertTrue(checkable.isChecked());
        assertTrue(Arrays.stream(checkable.getDrawableState()).anyMatch(s -> s == android.R.attr.state_checked));
        checkable.toggle();
        assertFalse(Arrays.stream(checkable.getDrawableState()).anyMatch(s -> s == android.R.attr.state_checked));

        CardBadgeCountView badge = new CardBadgeCountView(activity);
        badge.setCount(0);
        assertEquals(View.GONE, badge.getVisibility());
        badge.setCount(3);
        assertEquals(View.VISIBLE, badge.getVisibility());

        PlayButton play = new PlayButton(activity, Robolectric.buildAttributeSet().build());
        assertEquals(0, play.getDrawable().getLevel());
        play.setState(1);
        assertEquals(1, play.getDrawable().getLevel());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        assertTrue(play.getRotation() > 0f);
        play.setState(2);
        assertEquals(0f, play.getRotation(), 0f);
        assertTrue(((AnimationDrawable) play.getDrawable().getCurrent()).isRunning());
        play.setState(0);
        assertEquals(3, play.getDrawable().getLevel());
        assertFalse(play.getDrawable().getCurrent() instanceof AnimationDrawable);
    }

    @Test
    public void keepRatioViewsKeepTheirRatioAndListItemLaysItsLinesOut() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        KeepRatioImageView image = new KeepRatioImageView(activity,
            Robolectric.buildAttributeSet().addAttribute(R.attr.aspectRatio, "1.5").build());
        layOut(image, 300, 1000);
        assertEquals(200, image.getMeasuredHeight());
        KeepRatioFrameLayout frame = new KeepRatioFrameLayout(activity);
        layOut(frame, 300, 1000);
        assertEquals(300, frame.getMeasuredHeight());

        DynamicListItemView item = new DynamicListItemView(activity);
        item.lineRenderer.setText("Morning flow");
        item.secondLine.setText("12 tracks");
        layOut(item, 400, 1000);
        assertEquals(item.getCoverView().getMeasuredHeight(), item.getMeasuredHeight());
        assertEquals(item.getCoverView().getRight() + 16, item.secondLine.getLeft());
        final List<String> drawn = new ArrayList<>();
        item.draw(new Canvas() {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                drawn.add(text.subSequence(start, end) + "@" + (int) x);
            }
        });
        assertEquals(Arrays.asList("Morning flow@" + item.secondLine.getLeft()), drawn);

        DynamicListItemWithPlayButtonView mix = new DynamicListItemWithPlayButtonView(activity);
        mix.setTexts("Evening mix", "Jazz");
        layOut(mix, 400, 1000);
        assertEquals(mix.getCoverView().getMeasuredHeight(), mix.getMeasuredHeight());
        TextView firstLine = mix.findViewById(R.id.list_item_first_line);
        assertEquals(mix.getCoverView().getRight() + 16, firstLine.getLeft());
        assertEquals(400 - firstLine.getLeft(), firstLine.getWidth());
    }

    @Test
    public void pageIndicatorHighlightsThePagersPage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AutoScrollViewPager pager = new AutoScrollViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        DotsPageIndicator indicator = new DotsPageIndicator(activity);
        indicator.setViewPager(pager);
        pager.addOnPageChangeListener(indicator);
        FrameLayout root = new FrameLayout(activity);
        root.addView(pager);
        root.addView(indicator);
        activity.setContentView(root);
        layOut(pager, 300, 300);
        layOut(indicator, 300, 40);

        pager.setCurrentItem(2, false);
        final List<Float> highlighted = new ArrayList<>();
        final int highlight = ContextCompat.getColor(activity, R.color.supported_by_ads_dot_highlighted);
        indicator.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                if (paint.getColor() == highlight) {
                    highlighted.add(cx);
                }
            }
        });
        float spacing = activity.getResources().getDimension(R.dimen.supported_by_ads_dot_spacing);
        assertEquals(Arrays.asList(150f + spacing), highlighted);
    }

    @Test
    public void fastScrollerScrollsItsListAndSeekBarReportsTheTimeSought() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("Track " + position);
            }

            @Override
            public int getItemCount() {
                return 100;
            }
        });
        FastScroller scroller = new FastScroller(activity);
        scroller.recyclerView = list;
        scroller.layoutManager = layoutManager;
        scroller.sectionIndexer = position -> "Section " + position / 10;
        FrameLayout root = new FrameLayout(activity);
        root.addView(list);
        root.addView(scroller);
        activity.setContentView(root);
        layOut(root, 400, 500);

        touch(scroller, MotionEvent.ACTION_DOWN, 399, 5);
        touch(scroller, MotionEvent.ACTION_MOVE, 399, 500);
        layOut(root, 400, 500);
        assertEquals(99, layoutManager.findLastVisibleItemPosition());
        assertEquals("Section 9", ((TextView) scroller.getChildAt(0)).getText().toString());
        touch(scroller, MotionEvent.ACTION_UP, 399, 500);

        SeekBarViewGroup seekBar = new SeekBarViewGroup(activity);
        final List<Integer> sought = new ArrayList<>();
        seekBar.setListener(sought::add);
        seekBar.seekBar.setMax(200);
        activity.setContentView(seekBar);
        layOut(seekBar, 400, 200);
        SeekBar bar = seekBar.seekBar;
        float y = bar.getHeight() / 2f;
        touch(bar, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y);
        int progress = bar.getProgress();
        assertTrue(progress > 80 && progress < 120);
        assertEquals(Arrays.asList(progress), sought);
        TextView left = seekBar.findViewById(R.id.seekbar_text_left);
        assertEquals(progress / 60 + ":" + String.format("%02d", progress % 60), left.getText().toString());
    }
}
