/*
 * Fills one child row of the expandable matches list from a Match and connects its taps to the
 * adapter's OnSelectItemListener. The constructor looks up the row's views once. bind then sets
 * the video strip, the date line, the text fields, the applied badge and the read or unread
 * border, and attaches click handlers. Tapping the info or next area switches the row to the read
 * border through setBgToRead before it reports the match and its positions. Background drawables
 * come through getDrawable, which picks the resource call by platform level.
 */
package com.lanletia.fragments.alerts_matches;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.models.Match;

/**
 * Holders are reused for other rows, so bind sets both states of the video strip, the applied
 * badge and the border. The date line keeps its earlier state when dateConfig matches none of the
 * three cases.
 */
class ListViewHolder extends ChildViewHolder {

    private RelativeLayout rlLoading, rlVideo;
    private TextView jobTitle, jobDesc, jobLocation, time, tvAppliedStatus;
    private LinearLayout viewInfo, viewNext;
    private FrameLayout frameJobApplied;

    public ListViewHolder(View itemView) {
        super(itemView);
        rlLoading = itemView.findViewById(R.id.rl_loading);
        jobTitle = itemView.findViewById(R.id.job_title);
        jobDesc = itemView.findViewById(R.id.tv_job_desc);
        jobLocation = itemView.findViewById(R.id.tv_job_loc);
        time = itemView.findViewById(R.id.tv_time);
        viewInfo = itemView.findViewById(R.id.view_job_infos);
        viewNext = itemView.findViewById(R.id.view_next);
        frameJobApplied = itemView.findViewById(R.id.frame_job_applied);
        tvAppliedStatus = itemView.findViewById(R.id.tv_applied);
        rlVideo = itemView.findViewById(R.id.rl_video);
    }

    /**
     * parentPosition and childPosition are used only to report back to the listener on a tap.
     * dateConfig chooses which date, if any, fills the time view.
     */
    public void bind(final int parentPosition, final int childPosition, String dateConfig, Context context, Match match, ExpandableMatchesAdapter.OnSelectItemListener listener) {
        // A null or empty video URL hides the strip; otherwise tapping it passes the URL and title
        // to onOpenVideo.
        if (match.getVideoUrl() != null && !match.getVideoUrl().isEmpty()) {
            rlVideo.setVisibility(View.VISIBLE);
            rlVideo.setOnClickListener(view -> listener.onOpenVideo(match.getVideoUrl(), match.getVideoTitle()));
        } else rlVideo.setVisibility(View.GONE);
        // The loading overlay is hidden on every bind, so a reused row never keeps showing it.
        rlLoading.setVisibility(View.GONE);
        // modify_date shows the last modified value through utcToStringDate, created_date shows
        // the entered date string through dateFormatter, and hide_date removes the line.
        switch (dateConfig) {
            case "modify_date":
                time.setVisibility(View.VISIBLE);
                time.setText(BasicUtils.utcToStringDate(match.getLastModified()));
                break;
            case "created_date":
                time.setVisibility(View.VISIBLE);
                time.setText(BasicUtils.dateFormatter(match.getDateEnterString()));
                break;
            case "hide_date":
                time.setVisibility(View.GONE);
                break;
        }
        jobTitle.setText(match.getJobTitle());
        jobTitle.setTextColor(context.getResources().getColor(R.color.accent));
        // A description that is null, or is the literal text "null", shows the placeholder
        // instead.
        if (match.getJobDesc() != null && !match.getJobDesc().equals("null")) {
            // Decoded twice: the first pass turns entities into markup, the second removes that
            // markup. "&lt;b&gt;Hi&lt;/b&gt;" becomes "<b>Hi</b>", then "Hi".
            String htmlAsString = stripHtml(match.getJobDesc()).toString();
            jobDesc.setText(Html.fromHtml(htmlAsString).toString());
        } else {
            jobDesc.setText("No Description");
        }
        // City and state are joined by one space, so a city A and a state B give "A B"; a null
        // part is written as the text null.
        jobLocation.setText(match.getJobCity() + " " + match.getJobState());
        // Rows not yet read get the mint border. Rows already read, and rows just clicked, get the
        // rec border through setBgToRead.
        if (!match.isRead()) {
            // Both branches give the same borders and padding and differ only in the background
            // setter. Padding is set after each background because a background drawable with its
            // own padding can replace the view's padding.
            if (BasicUtils.checkIfJellyBeanOrLater()) {
                rlVideo.setBackground(getDrawable(context, R.drawable.bg_rounded_border_mint));
                rlVideo.setPadding(BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5));
                viewInfo.setBackground(getDrawable(context, R.drawable.bg_rounded_border_mint));
                viewNext.setBackground(getDrawable(context, R.drawable.bg_rounded_border_mint));
                viewInfo.setPadding(BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10));
                viewNext.setPadding(0, BasicUtils.convertDpToPixel(5), 0, 0);
            } else {
                rlVideo.setBackgroundResource(R.drawable.bg_rounded_border_mint);
                rlVideo.setPadding(BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5));
                viewInfo.setBackgroundResource(R.drawable.bg_rounded_border_mint);
                viewNext.setBackgroundResource(R.drawable.bg_rounded_border_mint);
                viewInfo.setPadding(BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10));
                viewNext.setPadding(0, BasicUtils.convertDpToPixel(5), 0, 0);
            }
        } else setBgToRead(context);
        // Only the exact string "true" shows the applied badge; null or any other value hides it.
        if (match.getJobApplied() != null && match.getJobApplied().equals("true"))
            frameJobApplied.setVisibility(View.VISIBLE);
        else frameJobApplied.setVisibility(View.GONE);
        // The border changes at once, without waiting for the list to rebind. Both areas report
        // the same match and positions.
        viewInfo.setOnClickListener(view -> {
            setBgToRead(context);
            listener.onClickJob(match, parentPosition, childPosition);
        });
        viewNext.setOnClickListener(view -> {
            setBgToRead(context);
            listener.onClickJob(match, parentPosition, childPosition);
        });
    }

    /**
     * Mirrors the unread branch of bind, with the rec drawable in place of the mint one. Padding
     * changed in one place has to be changed in the other, or read and unread rows will differ in
     * size.
     */
    private void setBgToRead(Context context) {
        if (BasicUtils.checkIfJellyBeanOrLater()) {
            rlVideo.setBackground(getDrawable(context, R.drawable.bg_rounded_border_rec));
            rlVideo.setPadding(BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5));
            viewInfo.setBackground(getDrawable(context, R.drawable.bg_rounded_border_rec));
            viewNext.setBackground(getDrawable(context, R.drawable.bg_rounded_border_rec));
            viewInfo.setPadding(BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10));
            viewNext.setPadding(0, BasicUtils.convertDpToPixel(5), 0, 0);
        } else {
            rlVideo.setBackgroundResource(R.drawable.bg_rounded_border_rec);
            rlVideo.setPadding(BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5));
            viewInfo.setBackgroundResource(R.drawable.bg_rounded_border_rec);
            viewNext.setBackgroundResource(R.drawable.bg_rounded_border_rec);
            viewInfo.setPadding(BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10));
            viewNext.setPadding(0, BasicUtils.convertDpToPixel(5), 0, 0);
        }
    }

    @SuppressWarnings("deprecation")
    private Spanned stripHtml(String html) {
        Spanned htmlAsSpanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlAsSpanned = Html.fromHtml(html, 0);
        } else {
            htmlAsSpanned = Html.fromHtml(html);
        }
        return htmlAsSpanned;
    }

    /**
     * On Lollipop and later the theme-aware overload is called with a null theme; older levels use
     * the single-argument form.
     */
    public Drawable getDrawable(Context context, int res) {
        if (BasicUtils.checkIfLollipopOrLater()) return context.getResources().getDrawable(res, null);
        else return context.getResources().getDrawable(res);
    }
}
