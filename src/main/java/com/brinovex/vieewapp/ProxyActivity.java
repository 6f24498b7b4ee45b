/*
 * Screen showing a pull-to-refresh list of cards, each with a title, under an action bar with an
 * up arrow. The card list starts empty and is passed by reference to both the adapter and the
 * refresh listener, so cards the listener adds are what the adapter shows. Row taps go to a click
 * listener that reads the cards through the adapter's static accessor. An OkHttpClient created
 * with each instance is exposed through getClient. The items list is only set and read through its
 * accessors.
 */
package com.brinovex.vieewapp;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class ProxyActivity extends AppCompatActivity {
    /**
     * Null until setItems is called; nothing else in this class assigns it.
     */
    private List<String> items;
    private final OkHttpClient client;

    public final void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public boolean onSupportNavigateUp() {
        this.finish();
        return true;
    }

    public final List<String> getItems() {
        return this.items;
    }

    public final OkHttpClient getClient() {
        return this.client;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_proxy);

        // Each action-bar setting is skipped when there is no support action bar.
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(0.0F);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable((Drawable) (new ColorDrawable(ContextCompat.getColor((Context) this, R.color.colorTwo))));
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager((Context) this)));
        // Starts empty, so the list shows nothing until a refresh fills it; the adapter and the
        // refresh listener both receive this same list object.
        ArrayList cards = new ArrayList();



        // The adapter is built before the refresh listener because the listener takes it as an
        // argument.
        final CardAdapter adapter = new CardAdapter(this, cards);
        ((SwipeRefreshLayout) this.findCachedView(ViewIds.swiperefresh)).setColorSchemeResources(R.color.colorOne, R.color.colorOne, R.color.colorOne);
        ((SwipeRefreshLayout) this.findCachedView(ViewIds.swiperefresh)).setOnRefreshListener(
                (SwipeRefreshLayout.OnRefreshListener) (new ProxyRefreshListener(this, cards, adapter))
        );

        // Fetched again from the cache, so this is the same RecyclerView configured above, now
        // given its adapter.
        recyclerView = (RecyclerView) this.findCachedView(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        recyclerView.setAdapter((RecyclerView.Adapter) adapter);
    }




    /**
     * Binds each Card's title into a menu_item row. It attaches the row click listener once, when
     * the holder is created, rather than on every bind.
     */
    public final class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
        private final List<Card> cards;
        private final Context context;
        /**
         * Captures the enclosing activity; the context field instead holds whatever was passed to
         * the constructor.
         */
        final ProxyActivity activity = ProxyActivity.this;

        // Lets the click listener reach the card list
        public static final List getCards(CardAdapter adapter) {
            return adapter.cards;
        }

        @Override
        public int getItemCount() {
            return this.cards.size();
        }

        @Override
        public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Inflating with attachToRoot false lets RecyclerView add the row itself, while the
            // parent still supplies layout params.
            View inflater = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);

            Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
            CardViewHolder holder = this.new CardViewHolder(inflater);

            ((ConstraintLayout) inflater.findViewById(R.id.item)).setOnClickListener(
                    (View.OnClickListener) (new CardClickListener(this, holder))
            );

            return holder;
        }

        @Override
        public void onBindViewHolder(CardViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Card card = this.cards.get(position);
            // Only the title is bound; the icon view stays as inflated.
            holder.getTitleView().setText((CharSequence)card.getTitle());
        }

        public final class CardViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView;
            /**
             * Looked up once in the constructor; the adapter never writes to it.
             */
            private ImageView iconView;

            public final TextView getTitleView() {
                return this.titleView;
            }

            public CardViewHolder(View itemView) {
                super(itemView);
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                View view = itemView.findViewById(R.id.item_title);
                Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.item_title)");
                this.titleView = (TextView) view;
                view = itemView.findViewById(R.id.item_icon);
                Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.item_icon)");
                this.iconView = (ImageView) view;
            }
        }

        /**
         * The list is stored by reference, not copied, so getItemCount and onBindViewHolder see
         * every change made to the shared list.
         */
        public CardAdapter(Context context, List<Card> cards) {
            super();
            Intrinsics.checkNotNullParameter(context, "mCtx");
            Intrinsics.checkNotNullParameter(cards, "CardList");


            this.context = context;
            this.cards = cards;
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so an id names a slot rather than a card, and ids shift when
            // cards are inserted or removed.
            return (long)position;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position is its own view type, so a holder made for position 3 is only reused
            // for position 3, and each row gets its own holder.
            return position;
        }
    }

    /**
     * Value for one row: a numeric id and a non-null title.
     */
    public static final class Card {
        private int id;
        private final String title;


        public final int getId() {
            return this.id;
        }


        public final String getTitle() {
            return this.title;
        }


        public Card(int id, String title) {
            // A null title throws here, so getTitle never returns null.
            Intrinsics.checkNotNullParameter(title, "title");

            this.id = id;
            this.title = title;
        }
    }

    // Caches view lookups by id
    private HashMap views;
    /**
     * Lazy id-to-view cache; a null lookup is not counted as cached and is retried on the next
     * call.
     */
    public View findCachedView(int idx) {
        if (views == null) {
            views = new HashMap();
        }

        View view = (View) views.get(idx);
        if (view == null) {
            view = this.findViewById(idx);
            views.put(idx, view);
        }

        return view;
    }

    {
        // One client per activity instance, created before the constructor body runs.
        this.client = new OkHttpClient();
    }

}
