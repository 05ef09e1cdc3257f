/*
 * Drives a chat list in a RecyclerView where each KeyValue in messages is one row: its value names
 * the row kind ("user", "bot" or "ddl") and its key holds the text. getItemViewType turns the kind
 * into 0, 1 or 2, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * fills it. A "ddl" row carries a drop-down fed from models. Picking an entry there fills that
 * row's price panel and reveals it.
 */
package app.emi;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.BikeModel;
import app.model.KeyValue;

import com.oblanor.niloyhero.R;

import java.util.ArrayList;
import java.util.List;
import android.view.LayoutInflater;

public class ChatAdapter extends RecyclerView.Adapter {
    // modelSpinner variable
    public AppCompatAutoCompleteTextView modelSpinner;
    // creating a variable for array list and context.
    public ArrayList<KeyValue> messages;
    public Context context;
    /**
     * Models offered in each drop-down; a picked entry is matched back against this list with
     * indexOf, so equals decides which model is shown.
     */
    public List<BikeModel> models;

    // creating constructor for our adapter class
    public ChatAdapter(ArrayList<KeyValue> messages, Context context, List<BikeModel> models) {
        this.messages = messages;
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 is a user bubble, 1 a bot bubble, 2 a model
        // picker row.
        switch (viewType) {
            case 0:
                View user = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_msg, parent, false);
                return new UserHolder(user);
            case 1:
                View bot = LayoutInflater.from(parent.getContext()).inflate(R.layout.bot_msg, parent, false);
                return new BotHolder(bot);
            case 2:
                View model = LayoutInflater.from(parent.getContext()).inflate(R.layout.bot_msg_new, parent, false);
                return new ModelHolder(model);
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example a message whose value is "bot" yields 1, so onCreateViewHolder builds a
        // BotHolder from bot_msg.
        KeyValue message = messages.get(position);
        switch (message.value) {
            case "user":
                return 0;
            case "bot":
                return 1;
            case "ddl":
                return 2;
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KeyValue message = messages.get(position);
        // Switches on the same value as getItemViewType, so each cast below matches the holder
        // that onCreateViewHolder built for that kind.
        switch (message.value) {
            // The models go into the drop-down of the row being bound.
            case "ddl":
                // A new suggestion adapter is built on every bind, so a recycled row shows the
                // current contents of models.
                ChatBikeSuggestAdapter chatBikeSuggestAdapter = new ChatBikeSuggestAdapter(context, models);
                ((AppCompatAutoCompleteTextView) holder.itemView.findViewById(R.id.autoCompleteModelSpinner)).setAdapter(chatBikeSuggestAdapter);
                break;
            case "user":
                ((UserHolder) holder).userText.setText(message.key);
                break;
            // Bot replies go through Html.fromHtml, so markup such as <b>yes</b> shows as bold
            // text, whereas user text is set verbatim.
            case "bot":
                ((BotHolder) holder).botText.setText(Html.fromHtml(message.key));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // returning the size of our array list.
        return messages.size();
    }

    /**
     * Static because it needs nothing from the adapter; it only holds the user bubble's text view.
     */
    public static class UserHolder extends RecyclerView.ViewHolder {
        // creating variables for our text views.
        public TextView userText;

        public UserHolder(@NonNull View itemView) {
            super(itemView);
            // initializing our text views
            userText = itemView.findViewById(R.id.idTVUser);
        }
    }

    public static class BotHolder extends RecyclerView.ViewHolder {
        // creating variables for our text views.
        public TextView botText;

        public BotHolder(@NonNull View itemView) {
            super(itemView);
            // initializing our text views
            botText = itemView.findViewById(R.id.idTVBot);
        }
    }

    /**
     * Non-static inner class because its click listener reads the adapter's models and writes the
     * adapter's modelSpinner field.
     */
    public class ModelHolder extends RecyclerView.ViewHolder {
        public ImageView bikeImage;
        public TextView modelName, unitPrice, discountAmount, offerPrice, downPayment;
        public LinearLayout detailsSection;

        public ModelHolder(@NonNull View itemView) {
            super(itemView);

            modelName = itemView.findViewById(R.id.txtName);
            unitPrice = itemView.findViewById(R.id.txtUnitPrice);
            discountAmount = itemView.findViewById(R.id.txtDiscountAmt);
            offerPrice = itemView.findViewById(R.id.txtOfferPrice);
            downPayment = itemView.findViewById(R.id.txtDownpayment);
            bikeImage = itemView.findViewById(R.id.imgBikeModel);

            detailsSection = itemView.findViewById(R.id.modelDetailsSection);
            // The panel stays hidden until a model is picked, so a freshly created row shows only
            // the drop-down.
            detailsSection.setVisibility(View.GONE);

            //initialize model spinner
            modelSpinner = itemView.findViewById(R.id.autoCompleteModelSpinner);

            // Registered once per holder in the constructor, so it keeps working across rebinds;
            // binding only swaps the list of entries.
            modelSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The drop-down reports the position in its filtered list; this is the model's.
                    position = models.indexOf(adapterView.getItemAtPosition(position));
                    Log.i("MessageRVAdapter", "onItemClick: " + models.get(position).getModelName());
                    detailsSection.setVisibility(View.VISIBLE);
                    modelName.setText(models.get(position).getModelName());
                    unitPrice.setText(String.valueOf(models.get(position).getUnitPrice()));
                    discountAmount.setText(String.valueOf(models.get(position).getDiscountAmount()));
                    // Offer price is derived here rather than stored: a unit price of 150 with a
                    // discount of 20 shows 130.
                    offerPrice.setText(String.valueOf(models.get(position).getUnitPrice() - models.get(position).getDiscountAmount()));
                    downPayment.setText(String.valueOf(models.get(position).getDownPayment()));
                    // The first keyword found in the model name picks the picture, checked in this
                    // order and case-sensitively: a name containing "HF" but not "HUNK" gets hf,
                    // while lowercase "hf" matches none.
                    if (models.get(position).getModelName().contains("HUNK")) {
                        bikeImage.setImageResource(R.drawable.hunk);
                    } else if (models.get(position).getModelName().contains("HF")) {
                        bikeImage.setImageResource(R.drawable.hf);
                    } else if (models.get(position).getModelName().contains("GLAMOUR")) {
                        bikeImage.setImageResource(R.drawable.glamour);
                    } else if (models.get(position).getModelName().contains("PASSION")) {
                        bikeImage.setImageResource(R.drawable.passion);
                    } else if (models.get(position).getModelName().contains("PLEASURE")) {
                        bikeImage.setImageResource(R.drawable.pleasure);
                    } else if (models.get(position).getModelName().contains("SPLENDER")) {
                        bikeImage.setImageResource(R.drawable.splender);
                    } else if (models.get(position).getModelName().contains("MAESTRO")) {
                        bikeImage.setImageResource(R.drawable.maestro);
                    } else {
                        // unknown models fall back to the HUNK picture
                        bikeImage.setImageResource(R.drawable.hunk);
                    }
                }
            });
        }
    }
}
