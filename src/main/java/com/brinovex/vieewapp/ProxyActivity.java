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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ProxyActivity extends androidx.appcompat.app.o {
    private List<String> items;
    private final f.I helper;

    public final void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public boolean m() {
        this.finish();
        return true;
    }

    public final List<String> getItems() {
        return this.items;
    }

    public final f.I getHelper() {
        return this.helper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_proxy);

        androidx.appcompat.app.a_2 actionBar = this.k();
        if (actionBar != null) {
            actionBar.a(0.0F);
        }

        actionBar = this.k();
        if (actionBar != null) {
            actionBar.a((Drawable) (new ColorDrawable(b.h.a.a_2.a((Context) this, R.color.colorTwo))));
        }

        actionBar = this.k();
        if (actionBar != null) {
            actionBar.d(true);
        }

        RecyclerView recyclerView = (RecyclerView) this.findCachedView(ResourceIds.recyclerView);
        e.e.b.j.a(recyclerView, "recyclerView");
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager((Context) this)));
        ArrayList cards = new ArrayList();



        final CardAdapter adapter = new CardAdapter(this, cards);
        ((SwipeRefreshLayout) this.findCachedView(ResourceIds.swiperefresh)).setColorSchemeResources(R.color.colorOne, R.color.colorOne, R.color.colorOne);
        ((SwipeRefreshLayout) this.findCachedView(ResourceIds.swiperefresh)).setOnRefreshListener(
                (SwipeRefreshLayout.OnRefreshListener) (new ProxyRefreshListener(this, cards, adapter))
        );

        recyclerView = (RecyclerView) this.findCachedView(ResourceIds.recyclerView);
        e.e.b.j.a(recyclerView, "recyclerView");
        recyclerView.setAdapter((RecyclerView.Adapter) adapter);
    }




    public final class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
        private final List<Card> cards;
        private final Context context;

        // Lets the click listener reach the card list
        public static final List getCards(CardAdapter adapter) {
            return adapter.cards;
        }

        @Override
        public int a() {
            return this.cards.size();
        }

        @Override
        public CardViewHolder b(ViewGroup parent, int viewType) {
            e.e.b.j.b(parent, "parent");
            View inflater = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);

            e.e.b.j.a(inflater, "inflater");
            CardViewHolder holder = this.new CardViewHolder(inflater);

            ((ConstraintLayout) inflater.findViewById(R.id.item)).setOnClickListener(
                    (View.OnClickListener) (new CardClickListener(this, holder))
            );

            return holder;
        }

        @Override
        public void b(CardViewHolder holder, int position) {
            e.e.b.j.b(holder, "holder");
            Card card = this.cards.get(position);
            holder.getTitleView().setText((CharSequence)card.getTitle());
        }

        public final class CardViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView;
            private ImageView iconView;

            public final TextView getTitleView() {
                return this.titleView;
            }

            public CardViewHolder(View itemView) {
                super(itemView);
                e.e.b.j.b(itemView, "itemView");
                View view = itemView.findViewById(R.id.item_title);
                e.e.b.j.a(view, "itemView.findViewById(R.id.item_title)");
                this.titleView = (TextView) view;
                view = itemView.findViewById(R.id.item_icon);
                e.e.b.j.a(view, "itemView.findViewById(R.id.item_icon)");
                this.iconView = (ImageView) view;
            }
        }

        public CardAdapter(Context context, List<Card> cards) {
            super();
            e.e.b.j.b(context, "mCtx");
            e.e.b.j.b(cards, "CardList");


            this.context = context;
            this.cards = cards;
        }

        @Override
        public long b(int position) {
            return (long)position;
        }

        @Override
        public int c(int position) {
            return position;
        }
    }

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
            e.e.b.j.b(title, "title");

            this.id = id;
            this.title = title;
        }
    }

    // Caches view lookups by id
    private HashMap views;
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
        this.helper = new f.I();
    }

}
