/*
 * Shows a numbered list of instruction steps, each prefixed with Paso and its 1-based number, with
 * that prefix set in the bold font.
 */
package app.fenvoza.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cl.wom.transformacion.helpers.WomUtil;

import java.util.List;

import resources.LayoutRes;
import app.resources4.ResourceIds;

public class StepsAdapter extends RecyclerView.Adapter {

    private List steps;
    private Context context;

    public StepsAdapter(List steps, Context context){
        this.steps = steps;
        this.context = context;
    }

    static class StepViewHolder extends RecyclerView.ViewHolder{
        TextView stepText;

        private StepViewHolder(View itemView){
            super(itemView);
            stepText = (TextView) itemView.findViewById(ResourceIds.tv_paso);
        }
    }

    public void bind(StepViewHolder holder, int position){
        // Position 0 yields Paso 1: followed by the step's string form.
        String text = "Paso " + (position + 1) + ": " + steps.get(position);
        // The font is loaded from assets on each bind.
        Typeface regularCeraProBold = Typeface.createFromAsset(context.getAssets(), "fonts/CeraPro-Bold.ttf");
        // Bold the "Paso N" prefix
        SpannableString spanString = WomUtil.createTypefaceSpan(text, regularCeraProBold, 0, 6);
        // The span covers characters 0 to 6 of the text, e.g. Paso 3 for the third step.
        holder.stepText.setText(spanString);
    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View stepsContent = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_paso, parent, false);
        return new StepViewHolder(stepsContent);
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((StepViewHolder)holder, position);
    }
}
