package unnamed;

public interface ViewAllListener {
    void openCategory(int tab);
}
