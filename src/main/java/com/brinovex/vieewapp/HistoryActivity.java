/*
 * Shows browsing history as a card list read from a private SQLite database, with the same layouts
 * as the favorites screen. onCreate opens or creates the history table and loads every row into a
 * Card, decoding its Base64 image into a Bitmap. It then gives the list to CardAdapter for
 * binding. Each row gets open and delete click listeners that keep the adapter and holder. A
 * HistoryEmptyViewUpdater runs once on the loaded list and is then tied to adapter changes. The
 * database handle stays open until onDestroy.
 */
package com.brinovex.vieewapp;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public final class HistoryActivity extends AppCompatActivity {
    /**
     * Set in onCreate and closed in onDestroy; getDatabase hands out this same handle to other
     * classes.
     */
    private SQLiteDatabase database;
    /**
     * Built on first use by findCachedView; keys are view ids.
     */
    private HashMap viewCache;

    public final SQLiteDatabase getDatabase() {
        return this.database;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation only finishes this activity; returning true marks the event as handled.
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(0.0f);
        }
        ActionBar coloredActionBar = getSupportActionBar();
        if (coloredActionBar != null) {
            coloredActionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor((Context) this, R.color.colorTwo)));
        }
        ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Mode 0 is Context.MODE_PRIVATE. The handle is kept in database and exposed through
        // getDatabase. It is closed in onDestroy.
        SQLiteDatabase open = getBaseContext().openOrCreateDatabase("history", 0, null);
        this.database = open;
        // If openOrCreateDatabase yields null, this throws NullPointerException before the table
        // is touched.
        if (open == null) {
            throw new NullPointerException();
        }
        // CREATE is skipped when the table already exists, and UNIQUE(url) allows at most one row
        // per url. SELECT * returns columns in this declared order, which gives the indexes read
        // below: 0 url, 1 image, 2 date, 3 title.
        open.execSQL("CREATE TABLE IF NOT EXISTS history (url TEXT, image TEXT, date TEXT, title TEXT, UNIQUE(url))");
        SQLiteDatabase db = this.database;
        if (db != null) {
            // No ORDER BY is given, so row order is SQLite's; the reversed layout below decides
            // what shows on top.
            Cursor query = db.rawQuery("SELECT * FROM history;", null);
            ArrayList cards = new ArrayList();
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            // The list is drawn from its end, so the card added to the list last is shown first.
            layoutManager.setReverseLayout(true);
            layoutManager.setStackFromEnd(true);
            RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.recycler_view);
            recyclerView.setLayoutManager(layoutManager);
            try {
                // An empty table makes moveToFirst return false, and the adapter then starts with
                // no cards.
                if (query.moveToFirst()) {
                    do {
                        // 0 is Base64.DEFAULT. A payload that is not an image makes
                        // decodeByteArray return null, which onBindViewHolder turns into the error
                        // label.
                        byte[] bytes = Base64.decode(query.getString(1), 0);
                        Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        int position = query.getPosition();
                        String title = query.getString(3);
                        String date = query.getString(2);
                        String link = query.getString(0);
                        cards.add(new Card(position, title, image, date, link));
                    } while (query.moveToNext());
                }
            } finally {
                // The cursor is closed here even when decoding one of the rows throws.
                query.close();
            }
            // Shares the cards list with the adapter and is run once now, before any adapter
            // notification exists.
            HistoryEmptyViewUpdater emptyViewUpdater = new HistoryEmptyViewUpdater(this, cards);
            emptyViewUpdater.updateEmptyView();
            Context applicationContext = getApplicationContext();
            CardAdapter cardAdapter = new CardAdapter(applicationContext, cards);
            // HistoryObserver forwards this adapter's data-change notifications to the updater.
            cardAdapter.registerAdapterDataObserver(new HistoryObserver(emptyViewUpdater));
            recyclerView = (RecyclerView) findCachedView(ViewIds.recycler_view);
            recyclerView.setAdapter(cardAdapter);
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the handle from onCreate, so getDatabase returns a closed database from now on.
        this.database.close();
    }

    // Looks up a view by id, caching the result.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // Misses call findViewById and store its result; a null result is stored too, but it is
        // treated as a miss next time.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * A history row: title, image (null if decoding failed), date text, url, and the cursor
     * position at load time.
     */
    public static final class Card {
        private final String date;
        private final String link;
        private int position;
        private final Bitmap image;
        private final String title;

        public Card(int position, String title, Bitmap image, String date, String link) {
            this.position = position;
            this.title = title;
            this.image = image;
            this.date = date;
            this.link = link;
        }

        public final String getDate() {
            return this.date;
        }

        public final Bitmap getImage() {
            return this.image;
        }

        public final String getLink() {
            return this.link;
        }

        public final String getTitle() {
            return this.title;
        }
    }

    /**
     * Works only on the list handed in from onCreate; it does not query the database.
     */
    public final class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
        private final ArrayList<Card> CardList;
        private final Context context;
        final HistoryActivity activity = HistoryActivity.this;

        @Override
        public int getItemViewType(int i) {
            // Returning the position as the view type makes every row a separate type, so holders
            // are reused only for the same position.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        public CardAdapter(Context mCtx, ArrayList<Card> CardList) {
            this.context = mCtx;
            this.CardList = CardList;
        }

        /**
         * Gives out the backing list itself, so a change made through it is a change to the
         * adapter's cards.
         */
        public static final ArrayList getCards(CardAdapter adapter) {
            return adapter.CardList;
        }

        /**
         * The stored context is the application context when the adapter is built in onCreate.
         */
        public static final Context getContext(CardAdapter adapter) {
            return adapter.context;
        }

        public final class CardViewHolder extends RecyclerView.ViewHolder {
            private TextView date;
            private TextView error;
            private ImageView preview;
            private TextView title;

            public CardViewHolder(View itemView) {
                // Resolves the card layout's date, title, preview and error views once per holder.
                super(itemView);
                View findViewById = itemView.findViewById(R.id.date);
                this.date = (TextView) findViewById;
                View findViewById2 = itemView.findViewById(R.id.media_title);
                this.title = (TextView) findViewById2;
                View findViewById3 = itemView.findViewById(R.id.preview);
                this.preview = (ImageView) findViewById3;
                View findViewById4 = itemView.findViewById(R.id.error);
                this.error = (TextView) findViewById4;
            }

            public final TextView getDate() {
                return this.date;
            }

            public final TextView getError() {
                return this.error;
            }

            public final ImageView getPreview() {
                return this.preview;
            }

            public final TextView getTitle() {
                return this.title;
            }
        }

        @Override
        public int getItemCount() {
            return CardList.size();
        }

        @Override
        public void onBindViewHolder(CardViewHolder holder, int position) {
            Card card = CardList.get(position);
            // No bitmap shows the error label (0 is View.VISIBLE) and clears the old preview
            // image. Otherwise the label is hidden with 8, View.GONE, and the bitmap is set.
            if (card.getImage() == null) {
                holder.getError().setVisibility(0);
                holder.getPreview().setImageDrawable(null);
            } else {
                holder.getError().setVisibility(8);
                holder.getPreview().setImageBitmap(card.getImage());
            }
            holder.getTitle().setText(card.getTitle());
            // The shown text is R.string.added, ": " and the stored date, so a stored value d
            // becomes "<added text>: d".
            holder.getDate().setText(HistoryActivity.this.getString(R.string.added) + ": " + card.getDate());
        }

        @Override
        public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view is not attached here; RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card, parent, false);
            // The holder is passed to both listeners so each can find its row position at click
            // time; the delete listener also receives the row view.
            CardViewHolder cardViewHolder = new CardViewHolder(view);
            ((CardView) view.findViewById(R.id.mCard)).setOnClickListener(new HistoryOpenClickListener(this, cardViewHolder));
            ((ImageButton) view.findViewById(R.id.close)).setOnClickListener(new HistoryDeleteClickListener(this, cardViewHolder, view));
            return cardViewHolder;
        }
    }
}
