/*
 * Shows a fixed, tiered sponsor list in a RecyclerView, built from the parallel arrays below
 * rather than from the database. onCreateView flattens the tiers into one list of rows, each tier
 * title followed by its sponsors, and an anonymous adapter draws both kinds of row with the same
 * cell layout. Sponsor rows with a website open it in a browser when tapped. A Realm instance is
 * opened in onCreate and closed in onDestroy, and its Sponsor query is read only by onItemClick.
 */
package io.braneren.schot.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import io.braneren.schot.R;
import io.braneren.schot.SchotApp;
import io.braneren.schot.base.TitledFragment;
import io.braneren.schot.models.Sponsor;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SponsorsFragment extends TitledFragment implements FlexibleAdapter.OnItemClickListener {

    // The arrays below are parallel: indexed by tier, then by sponsor within the tier.
    String[] sectionTitles = {"Platinum", "Gold", "Silver", "Bronze"};

    /**
     * Row lengths here set how many sponsors each tier shows. onCreateView indexes sponsorUrls and
     * logoResIds with the same i and j, so each of their rows must be at least as long, and each
     * array needs one row per section title.
     */
    String[][] sponsorNames = {
            {"Arenys Med", "Promedon", "Depuy Synthes", "Zimmer Biomet"},
            {"Bioimplantes", "Biomarin", "CLP", "Helico", "Reich", "Stryker"},
            {"Actuamed", "AM Internacional", "Bagó", "Bayer", "Blunding", "Bojin", "BSN Medical", "CeramTec", "CFR Recalcine", "Chilemed", "General Electric", "Grünenthal", "ITF Labomed", "Medyssey", "MSD", "Optimus", "Osteotrauma", "Pfizer", "Pharma Investi", "Promedika", "PV Equip", "Sanofi", "Saval", "Sinermed", "Synthon", "Tecnofarma", "Traumamedical"},
            {"Alex Books", "Kum Art & Design"}
    };

    String[][] sponsorCodes = {
            {"1368812", "1526579", "1252737", "1526933"},
            {"36571131","1438910","1444632","1616928","14981129","1391688"},
            {"1828648","2387881","1653657","14251053","36571263","1616661","2433778","1429447","14251093","1930790","2915926","3657986","3398330","3498536","3449296","3452536","3657245","1327688","1616579","3357377","2979926","1616620","1438848","1478371","3657926","1616515","2434700"},
            {"1837830","2906835"}
    };

    int[][] logoResIds = {
            {R.drawable.arenys, R.drawable.promedon, R.drawable.depuysynthes, R.drawable.zimmerbiomet},
            {R.drawable.bioimplantes, R.drawable.biomarin, R.drawable.clp, R.drawable.helico, R.drawable.reich, R.drawable.stryker},
            {R.drawable.actuamed, R.drawable.am, R.drawable.bago, R.drawable.bayer, R.drawable.blunding, R.drawable.bojin, R.drawable.bsn, R.drawable.ceramtec, R.drawable.recalcine, R.drawable.chilemed, R.drawable.ge, R.drawable.grunenthal, R.drawable.labomed, R.drawable.medissey, R.drawable.msd, R.drawable.optimus, R.drawable.osteotrauma, R.drawable.pfizer, R.drawable.pharmainvesti, R.drawable.promedika, R.drawable.pvequip, R.drawable.sanofi, R.drawable.saval, R.drawable.sinermed, R.drawable.synthon, R.drawable.tecnofarma, R.drawable.traumamedical},
            {R.drawable.alexbooks, R.drawable.kum}
    };

    /**
     * Entries are passed unchanged to Uri.parse when tapped; the Silver row holds one NA entry,
     * and that row gets no click listener.
     */
    String[][] sponsorUrls = {
            {"http://www.grupoarenys.cl/arenysmed", "http://www.promedon.com/cl", "http://www.synthes.com/sites/intl/CL/english/Pages/Contact.aspx", "http://www.zimmerbiomet.com"},
            {"http://www.bioimplantes.cl/", "http://www.biomarin.com/", "http://www.clpinsumos.cl/", "http://www.helico.cl/", "http://www.reich.cl/", "http://www.stryker.com/latm/index.htm"},
            {"http://www.actuamed.com/", "http://www.aminternacional.cl/", "http://www.bago.cl/", "http://www.bayer.cl/", "http://www.blunding.cl/", "http://www.bojin-medical.com/", "http://www.bsnmedical.com/", "https://www.ceramtec.com/", "http://www.recalcine.cl", "NA", "http://www.ge.com/latam/company/chile", "http://www.grunenthal.cl/", "http://www.labomed.cl/", "http://www.medyssey.com/", "http://www.msdchile.cl", "http://www.optimusmr.cl/", "http://www.osteotrauma.com/", "http://www.pfizer.cl/", "http://www.pharmainvestichile.cl", "http://www.promedika.net/", "http://www.pvequip.cl/", "http://www.sanofi.cl/", "http://www.saval.cl/", "http://www.sinermed.cl/", "http://www.synthon.cl/", "http://www.tecnofarma.cl", "http://www.traumamedical.cl"},
            {"http://www.alexbooks.com/", "http://www.kum-design.cl/"}
    };

    public static SponsorsFragment newInstance() {
        return new SponsorsFragment();
    }

    /**
     * Filled by ButterKnife.bind in onCreateView and not usable before that call.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Opened in onCreate and closed in onDestroy; sponsors stays readable only while this instance
     * is open.
     */
    Realm realm;
    RealmResults<Sponsor> sponsors;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sponsors, container, false);
        // Binding has to come first because mRecyclerView is used below; the returned Unbinder
        // goes to the base class through setUnbinder.
        setUnbinder(ButterKnife.bind(this, view));

        // Flattens the tiers in order. With 4 titles and 4, 6, 27 and 2 sponsors the list has 43
        // rows: position 0 is the Platinum title, 1 to 4 are its sponsors and 5 is the Gold title.
        final List<SponsorItem> items = new ArrayList<>();
        for (int i = 0; i < sectionTitles.length; i++) {
            items.add(new SponsorItem(sectionTitles[i]));
            for (int j = 0; j < sponsorNames[i].length; j++) {
                items.add(new SponsorItem(sponsorNames[i][j], sponsorUrls[i][j], logoResIds[i][j]));
            }
        }

        // Captures items, which is never changed after this point, so the item count and the
        // position-based ids stay fixed for the adapter's life.
        RecyclerView.Adapter adapter = new RecyclerView.Adapter<ViewHolder>() {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            // Every row, title or sponsor, is inflated from cell_sponsor, and getItemViewType
            // always returns 0, so holders are recycled between the two kinds.
            public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_sponsor, viewGroup, false);
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(ViewHolder viewHolder, int i) {
                final SponsorItem item = items.get(i);
                // A holder may last have shown the other kind of row, so each branch resets the
                // logo, background and click listener.
                if (item.type.equals("title")) {
                    viewHolder.logo.setImageDrawable(null);
                    viewHolder.itemView.setOnClickListener(null);
                    viewHolder.itemView.setBackgroundColor(getActivity().getColor(R.color.schot_gray_toolbar));
                } else {
                    viewHolder.logo.setImageDrawable(getActivity().getDrawable(item.logoResId));
                    viewHolder.itemView.setBackgroundColor(getActivity().getColor(R.color.light));
                    // "NA" marks a sponsor without a website
                    if ("NA".equals(item.url)) {
                        viewHolder.itemView.setOnClickListener(null);
                    } else {
                        // The listener captures this bind's item, so a rebound holder gets a new
                        // listener with its new URL; ACTION_VIEW lets the system pick an app for
                        // the address.
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.url));
                                startActivity(browserIntent);
                            }
                        });
                    }
                }
                // Set in both branches: the tier title for header rows, the sponsor name
                // otherwise.
                viewHolder.name.setText(item.name);
            }

            @Override
            public int getItemViewType(int position) {
                return 0;
            }
        };

        mRecyclerView.setAdapter(adapter);
        // Uses the application context from SchotApp rather than the activity; the list is laid
        // out as a vertical linear list.
        mRecyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(SchotApp.getAppContext()));
        // Allowed because the list contents never change after onCreateView.
        mRecyclerView.setHasFixedSize(true);

        return view;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.feature_title_sponsors);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView in the fragment lifecycle, so realm and sponsors exist
        // by the time the view and its clicks are set up.
        realm = Realm.getDefaultInstance();
        sponsors = realm.where(Sponsor.class).findAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first; after close, the sponsors results must no longer be read.
        realm.close();
    }

    @Override
    public boolean onItemClick(int position) {
        // Reads the Realm sponsor at the given position, which throws if the position is at or
        // past the result count, and always returns false.
        Sponsor sponsor = sponsors.get(position);
        return false;
    }

    /**
     * Holds the name and logo views of one cell_sponsor row. The constructor binds them, so every
     * holder the adapter creates is ready to bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cell_sponsor_name)
        TextView name;

        @BindView(R.id.cell_sponsor_logo)
        ImageView logo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Title rows leave url null and logoResId 0; onBindViewHolder reads those two fields only when
     * type is not title.
     */
    private static class SponsorItem {
        String type;
        String name;
        String url;
        int logoResId;

        public SponsorItem(String name) {
            this.type = "title";
            this.name = name;
        }

        public SponsorItem(String name, String url, int logoResId) {
            this.type = "sponsor";
            this.name = name;
            this.url = url;
            this.logoResId = logoResId;
        }
    }

}
