/*
 * Describes the context a track is heard in: a context id, the listen context, the listen type, an
 * optional label and the container id. Items are made through the nested builder, which fills any
 * missing container part with a placeholder so the ContainerId checks never throw. create builds a
 * radio item from a play request. An item can be parcelled (enum ordinals, label, container as
 * Serializable) or Java-serialized. Java serialization covers only four fields, not the label, so
 * a deserialized item has a null label.
 */
package unnamed;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class JukeboxTrack implements PlayableItem, Serializable {
    /**
     * Lets Android rebuild items from a parcel through the protected constructor.
     */
    public static final Creator<JukeboxTrack> CREATOR = new Creator<JukeboxTrack>() {
        @Override
        public final JukeboxTrack createFromParcel(Parcel parcel) {
            return new JukeboxTrack(parcel);
        }

        @Override
        public final JukeboxTrack[] newArray(int i) {
            return new JukeboxTrack[i];
        }
    };
    private static final String TAG = JukeboxTrack.class.getSimpleName();
    @NonNull
    private String contextId;
    @NonNull
    private ContextType listenContext;
    @NonNull
    private ListenType listenType;
    private String contextLabel = null;
    private ContainerId trackContainer;

    protected JukeboxTrack(Parcel parcel) {
        this.contextId = parcel.readString();
        // A value of -1 stands for an unknown listen context. Any other value indexes
        // ContextType.values(), so the constant order must match the writer, and an out-of-range
        // number throws.
        int readInt = parcel.readInt();
        this.listenContext = readInt == -1 ? ContextType.UNKNOWN_CONTEXT : ContextType.values()[readInt];
        readInt = parcel.readInt();
        // The same rule applies to the listen type, with -1 mapping to ListenType.UNKNOWN.
        this.listenType = readInt == -1 ? ListenType.UNKNOWN : ListenType.values()[readInt];
        this.contextLabel = parcel.readString();
        // Reads in the order that writeToParcel writes: context id, context ordinal, listen type
        // ordinal, label, container.
        this.trackContainer = (ContainerId)parcel.readSerializable();
    }

    private JukeboxTrack(@NonNull ContextType contextType, @NonNull String contextId, @NonNull ListenType listenType, @Nullable String contextLabel, @NonNull ContainerId containerId) {
        this.listenContext = contextType;
        this.contextId = contextId;
        this.listenType = listenType;
        this.contextLabel = contextLabel;
        this.trackContainer = containerId;
    }

    /**
     * The byte argument is ignored. The builder calls this constructor with 0.
     */
    JukeboxTrack(ContextType contextType, String contextId, ListenType listenType, String contextLabel, ContainerId containerId, byte unused) {
        this(contextType, contextId, listenType, contextLabel, containerId);
    }

    /**
     * Both the context id and the container's content id come from the request's content id. The
     * listen type is fixed to RADIO with the given label. For example, an Album request with
     * content "42" yields context id "42" and container (Album, "42").
     */
    public static JukeboxTrack create(PlayRequest playRequest, String label) {
        return new JukeboxTrackBuilder(playRequest.getListenContext(), playRequest.getContentId()).setListenType(ListenType.RADIO, label).setContainer(playRequest.getContainerType(), playRequest.getContentId()).build();
    }

    /**
     * Reads in the order that writeObject writes. The label is not part of this stream.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        this.contextId = (String)objectInputStream.readObject();
        this.listenContext = (ContextType)objectInputStream.readObject();
        this.listenType = (ListenType)objectInputStream.readObject();
        this.trackContainer = (ContainerId)objectInputStream.readObject();
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeObject(this.contextId);
        objectOutputStream.writeObject(this.listenContext);
        objectOutputStream.writeObject(this.listenType);
        objectOutputStream.writeObject(this.trackContainer);
    }

    @Override
    @NonNull
    public final String getId() {
        // The id is the context id, not the container's content id.
        return this.contextId;
    }

    @Override
    public final boolean isSameAs(PlayableItem playableItem) {
        String contentId = this.getContentId();
        if (playableItem == null || contentId == null || this.getContainerType() != playableItem.getContainerType() || !contentId.equals(playableItem.getContentId())) {
            return false;
        }
        return true;
    }

    @Override
    @NonNull
    public final ContextType getListenContext() {
        return this.listenContext;
    }

    @Override
    @Nullable
    public final String getContextLabel() {
        return this.contextLabel;
    }

    @Override
    @NonNull
    public final ListenType getListenType() {
        return this.listenType;
    }

    @Override
    @Nullable
    public final ContainerType getContainerType() {
        // The container can be null when a parcel held none, so both container getters return null
        // then.
        if (this.trackContainer == null) {
            return null;
        }
        return this.trackContainer.containerType;
    }

    @Override
    @Nullable
    public final String getContentId() {
        if (this.trackContainer == null) {
            return null;
        }
        return this.trackContainer.contentId;
    }

    @Override
    public final ContainerId getTrackContainer() {
        return this.trackContainer;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(200);
        stringBuilder.append(this.getClass().getSimpleName());
        stringBuilder.append(" { ");
        stringBuilder.append("mContextId = ").append(this.contextId);
        stringBuilder.append(" : ");
        stringBuilder.append("mListenContext = ").append(this.listenContext);
        stringBuilder.append(" : ");
        stringBuilder.append("mListenType = ").append(this.listenType);
        stringBuilder.append(" : ");
        stringBuilder.append("mTrackContainer = ").append(this.trackContainer);
        stringBuilder.append(" }");
        return stringBuilder.toString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.contextId);
        parcel.writeInt(this.listenContext.ordinal());
        parcel.writeInt(this.listenType.ordinal());
        parcel.writeString(this.contextLabel);
        parcel.writeSerializable((Serializable)this.trackContainer);
    }

    /**
     * Collects the parts for a JukeboxTrack. The label starts as the context id and is replaced
     * only by setListenType.
     */
    public static final class JukeboxTrackBuilder {
        public ListenType listenType;
        private ContainerType containerType;
        private String containerId;
        private final ContextType listenContext;
        private final String contextId;
        private String label;

        public JukeboxTrackBuilder(ContextType contextType, String contextId) {
            this.contextId = contextId;
            this.listenContext = contextType;
            this.label = contextId;
        }

        public final JukeboxTrackBuilder setContainer(ContainerType containerType, String containerId) {
            this.containerType = containerType;
            this.containerId = containerId;
            return this;
        }

        public final JukeboxTrackBuilder setListenType(ListenType listenType, String label) {
            this.listenType = listenType;
            this.label = label;
            return this;
        }

        /**
         * Copies both fields from the given id, which must not be null.
         */
        public final JukeboxTrackBuilder setTrackContainer(ContainerId containerId) {
            containerType = containerId.containerType;
            this.containerId = containerId.contentId;
            return this;
        }

        public final JukeboxTrack build() {
            ContainerId containerId;
            // When a part is missing, it logs a warning and substitutes Unknown for the type and
            // "???" for the id. So setContainer(Album, "") yields (Album, "???").
            if (this.containerType == null || TextUtils.isEmpty((CharSequence)this.containerId)) {
                String tag = JukeboxTrack.TAG;
                Logger2.warn();
                ContainerType containerType = this.containerType == null ? ContainerType.Unknown : this.containerType;
                String contentId = TextUtils.isEmpty((CharSequence)this.containerId) ? "???" : this.containerId;
                containerId = new ContainerId(containerType, contentId);
            } else {
                containerId = new ContainerId(this.containerType, this.containerId);
            }
            // An unset listen type becomes UNKNOWN.
            ListenType listenType = this.listenType == null ? ListenType.UNKNOWN : this.listenType;
            return new JukeboxTrack(this.listenContext, this.contextId, listenType, this.label, containerId, (byte)0);
        }
    }
}
