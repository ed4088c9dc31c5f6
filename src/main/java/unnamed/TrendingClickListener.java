package unnamed;

public interface TrendingClickListener {
    void onTrendingClicked(TrendingSearch keyword);
}
