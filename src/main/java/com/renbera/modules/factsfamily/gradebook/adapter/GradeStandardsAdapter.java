/*
 * A RecyclerView adapter fed through loadStandards, which replaces the whole list and the shared
 * maximum, then rebinds every row. Each row shows a standard's name and its received points over
 * that maximum.
 */
package com.renbera.modules.factsfamily.gradebook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbera.general.R;
import com.renbera.modules.factsfamily.api.model.Assignment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the standards an assignment measures, each with the points received out of the
 * assignment's maximum.
 */
public class GradeStandardsAdapter extends RecyclerView.Adapter<GradeStandardsAdapter.StandardViewHolder> {

    private final Context context;
    private List<Assignment.StandardGrade> standards = new ArrayList<>();
    /**
     * A single maximum applies to every row, passed in with the list rather than taken from each
     * standard.
     */
    private double pointsMax;

    public GradeStandardsAdapter(Context context) {
        this.context = context;
    }

    public void loadStandards(List<Assignment.StandardGrade> standards, double pointsMax) {
        // Copied, so later changes to the caller's list cannot shift items under the RecyclerView.
        this.standards = new ArrayList<>(standards);
        this.pointsMax = pointsMax;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StandardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grade_standard_list_item, parent, false);
        return new StandardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StandardViewHolder holder, int position) {
        Assignment.StandardGrade standard = standards.get(position);
        holder.name.setText(standard.name);
        // Both numbers get one decimal in the device locale: 7.5 of 10 shows "7.5 / 10.0", or "7,5
        // / 10,0" where a comma is the decimal mark.
        holder.points.setText(String.format(Locale.getDefault(), "%.1f / %.1f", standard.pointsReceived, pointsMax));
    }

    @Override
    public int getItemCount() {
        return standards.size();
    }

    /**
     * Looks up the two text views once per inflated row, for reuse on every bind.
     */
    static class StandardViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView points;

        StandardViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.standard_name);
            points = view.findViewById(R.id.standard_points);
        }
    }
}
