package unnamed;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Picks 3 tracks at random in their original order; lists of 3 or fewer are copied whole.
 */
final class RandomTrackSampler implements Function<List<Track>, List<Track>> {

    @Override
    public List<Track> apply(List<Track> tracks) {
        if (tracks.size() <= 3) {
            return new ArrayList<>(tracks);
        }

        int numSpaces = tracks.size();
        int numItems = 3;
        List<Track> sampled = new ArrayList<>(numItems);
        Random random = new Random();
        int selected = 0;

        for (int i = 0; i < tracks.size() && selected < numItems; ++i) {
            // Selection sampling: with 2 still needed and 5 left, the chance is 2/5, so exactly 3
            // end up chosen.
            double prob = (double) (numItems - selected) / (double) (numSpaces - i); // P(sampled)
            if (random.nextDouble() < prob) {
                sampled.add(tracks.get(i));
                selected++;
            }
        }

        return sampled;
    }
}
