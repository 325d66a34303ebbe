/*
 * Groups matches into day sections for an expandable RecyclerView: each section has a header row
 * with the formatted day and one child row per match. The constructor groups the list once. Header
 * binding formats the day key with BasicUtils.dateFormatter. Child binding is left to
 * ListViewHolder, along with the positions, the date setting and the listener the screen passed
 * in, so taps reach the screen only through OnSelectItemListener.
 */
package com.lanletia.fragments.alerts_matches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.models.Match;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The matches grouped by the day they were made, each day a parent row over its matches.
 */
public class ExpandableMatchesAdapter extends ExpandableRecyclerAdapter<ExpandableMatchesAdapter.MatchDay, Match, ParentViewHolder, ListViewHolder> {

    /**
     * Implemented by the hosting screen and handed to every child row in bind.
     */
    public interface OnSelectItemListener {
        void onOpenVideo(String url, String title);

        void onClickJob(Match match, int parentPosition, int childPosition);
    }

    /**
     * One day section; groupByDay appends its matches in input order.
     */
    static class MatchDay implements Parent<Match> {
        final String day;
        final List<Match> matches = new ArrayList<>();

        MatchDay(String day) {
            this.day = day;
        }

        @Override
        public List<Match> getChildList() {
            return matches;
        }

        @Override
        public boolean isInitiallyExpanded() {
            // Every day starts expanded, so all matches show without a tap.
            return true;
        }
    }

    private final Context context;
    private final String dateConfig;
    private final OnSelectItemListener listener;

    public ExpandableMatchesAdapter(Context context, List<Match> matches, String dateConfig, OnSelectItemListener listener) {
        super(groupByDay(matches));
        this.context = context;
        this.dateConfig = dateConfig;
        this.listener = listener;
    }

    /**
     * Builds sections in one pass over the matches. An empty list yields no sections.
     */
    private static List<MatchDay> groupByDay(List<Match> matches) {
        Map<String, MatchDay> days = new LinkedHashMap<>();
        for (Match match : matches) {
            String createdAt = match.getCreatedAt() == null ? "" : match.getCreatedAt();
            // The key is the first 10 characters. A 19-character stamp shaped "yyyy-MM-dd
            // HH:mm:ss" gives its "yyyy-MM-dd" part, a value of 10 characters or fewer is kept
            // whole, and null becomes "". dateFormatter cannot parse "", so that header shows
            // empty.
            String day = createdAt.length() > 10 ? createdAt.substring(0, 10) : createdAt;
            days.computeIfAbsent(day, MatchDay::new).matches.add(match);
        }
        // The LinkedHashMap keeps days in first-seen order, so the newest-first list from
        // DBAccess.getMatches gives the newest day first.
        return new ArrayList<>(days.values());
    }

    @Override
    public ParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        // onBindParentViewHolder casts this layout's root to TextView, so the root has to be one.
        return new ParentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_match_day, parentViewGroup, false));
    }

    @Override
    public ListViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        return new ListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_match, childViewGroup, false));
    }

    @Override
    public void onBindParentViewHolder(ParentViewHolder holder, int parentPosition, MatchDay day) {
        ((TextView) holder.itemView).setText(BasicUtils.dateFormatter(day.day));
    }

    @Override
    public void onBindChildViewHolder(ListViewHolder holder, int parentPosition, int childPosition, Match match) {
        holder.bind(parentPosition, childPosition, dateConfig, context, match, listener);
    }
}
