/*
 * Hosts the search screen: a persistent search bar above a grid of result cards. onCreate opens a
 * local SQLite table of stored queries, builds a CardAdapter over the activity's own cards list
 * and wires a listener to each search-bar event. Most of these listeners share the activity,
 * database, adapter and one mutable boolean flag. Text changes are debounced into background
 * suggestion lookups, a confirmed query starts a background task, and a SuggestionsLoader is
 * posted to run a second after creation.
 */
package com.brinovex.vieewapp;

import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.paulrybitskyi.persistentsearchview.PersistentSearchView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Ref;
import okhttp3.OkHttpClient;

public final class SearchActivity extends AppCompatActivity {
    /**
     * Root address of the site; apiUrl starts out equal to it, and SearchQueryHandler appends the
     * title lookup path to apiUrl.
     */
    private final String baseUrl = "https://www.kino50.top/";
    /**
     * Handed to the CardAdapter by reference, so cards added here change what the grid shows once
     * the adapter is notified.
     */
    private final ArrayList<Card> cards = new ArrayList<>();
    private final OkHttpClient client = new OkHttpClient();
    private String apiUrl = this.baseUrl;
    private HashMap viewCache;

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public final OkHttpClient getClient() {
        return this.client;
    }

    public final String getApiUrl() {
        return this.apiUrl;
    }

    public final ArrayList<Card> getCards() {
        return this.cards;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public static final class Card {
        private final String image;
        private final String link;
        private final String title;
        private int id;

        public Card(int id, String image, String link, String title) {
            this.id = id;
            this.image = image;
            this.link = link;
            this.title = title;
        }

        public final String getImage() {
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
     * Keeps the list it is given rather than a copy. Each item uses the card_series layout, and
     * Picasso loads the poster images.
     */
    public final class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
        private final Context context;
        private final List<Card> cards;

        public CardAdapter(Context context, List<Card> list) {
            this.context = context;
            this.cards = list;
        }

        public static final List getCardList(CardAdapter adapter) {
            return adapter.cards;
        }

        public static final Context getContext(CardAdapter adapter) {
            return adapter.context;
        }

        @Override
        public int getItemCount() {
            return this.cards.size();
        }

        @Override
        public void onBindViewHolder(CardViewHolder holder, int position) {
            Card card = this.cards.get(position);
            holder.getTitleView().setText((CharSequence) card.getTitle());
            Picasso.get().load(card.getImage()).into(holder.getImageView());
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the item view to the grid itself.
            View inflater = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_series, parent, false);
            // The card's click listener is set once per holder, when the holder is created, and
            // receives this adapter and the holder.
            CardViewHolder holder = new CardViewHolder(inflater);
            ((CardView) inflater.findViewById(R.id.mCard)).setOnClickListener((View.OnClickListener) new SearchCardClickListener(this, holder));
            return holder;
        }

        /**
         * One view type per position means a holder is only reused for the position it was made
         * for. For example, position 3 never takes a holder created for position 5, so each new
         * position inflates its own view.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public final class CardViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView;
            private ImageView imageView;

            public CardViewHolder(View itemView) {
                super(itemView);
                View findViewById = itemView.findViewById(R.id.media_title);
                this.titleView = (TextView) findViewById;
                View findViewById2 = itemView.findViewById(R.id.preview);
                this.imageView = (ImageView) findViewById2;
            }

            public final ImageView getImageView() {
                return this.imageView;
            }

            public final TextView getTitleView() {
                return this.titleView;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Mode 0 keeps the database private to the app, and it persists between launches.
        SQLiteDatabase database = this.getBaseContext().openOrCreateDatabase("suggestions", 0, null);
        // UNIQUE keeps at most one row per query text. IF NOT EXISTS lets this run on every start
        // without touching stored rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS suggestions (suggestion TEXT, UNIQUE(suggestion))");
        // A Ref.BooleanRef is one mutable box, so every listener given it reads and writes the
        // same value; it starts false.
        Ref.BooleanRef settingsFlag = new Ref.BooleanRef();
        settingsFlag.element = false;
        CardAdapter adapter = new CardAdapter(this.getApplicationContext(), (List) this.cards);
        // findCachedView only finds these views after the setContentView call above, since they
        // come from that layout.
        AutofitRecyclerView searchRecycler = (AutofitRecyclerView) this.findCachedView(ViewIds.searchRecycler);
        searchRecycler.setAdapter((RecyclerView.Adapter) adapter);
        PersistentSearchView persistentSearchView = (PersistentSearchView) this.findCachedView(ViewIds.persistentSearchView);
        persistentSearchView.setSuggestionsDisabled(false);
        // The right button becomes a settings button whose clicks go to
        // SearchSettingsClickListener.
        persistentSearchView.setRightButtonDrawable(R.drawable.ic_settings);
        persistentSearchView.showRightButton();
        persistentSearchView.setOnRightBtnClickListener(
                new SearchSettingsClickListener(persistentSearchView, this, settingsFlag, database, adapter)
        );
        // Each text change is debounced there before SearchRunnable and SearchQueryHandler look up
        // suggestions.
        persistentSearchView.setOnSearchQueryChangeListener(
                new SearchQueryListener(persistentSearchView, this, settingsFlag, database, adapter)
        );
        persistentSearchView.setOnFocusChangeListener(
                NoOpFocusListener.INSTANCE
        );
        persistentSearchView.setOnSearchConfirmedListener(
                new SearchConfirmListener(persistentSearchView, this, settingsFlag, database, adapter)
        );
        persistentSearchView.setOnLeftBtnClickListener(
                new BackClickListener(this, settingsFlag, database, adapter)
        );
        persistentSearchView.setOnSuggestionChangeListener(
                new SuggestionListener(this, settingsFlag, database, adapter)
        );
        // A Handler created here posts to the main thread, so the loader runs there roughly one
        // second after onCreate.
        new Handler().postDelayed((Runnable) new SuggestionsLoader(this, database), 1000L);
    }

    /**
     * Static accessors let helper classes read private state; getCards hands out the live list,
     * not a copy.
     */
    public static final ArrayList getCards(SearchActivity activity) {
        return activity.cards;
    }

    /**
     * The target height comes before the starting height, and both are passed to HeightAnimation
     * in that order.
     */
    public static final void startViewAnimation(SearchActivity activity, View view, int toHeight, int fromHeight) {
        activity.playAnimation(view, toHeight, fromHeight);
    }

    public static final String getBaseUrl(SearchActivity activity) {
        return activity.baseUrl;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Animates the view's height from fromHeight to toHeight over 200 ms.
     */
    private final void playAnimation(final View top, int toHeight, int fromHeight) {
        Animation animation = (Animation) (new HeightAnimation(top, toHeight, fromHeight));
        animation.setDuration(200L);
        top.startAnimation(animation);
    }

    // Looks up a view by id and caches the result.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A null result is stored but reads back as null, so an id missing from the layout is
        // searched for again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
