// Stand-in for the soup engine's GUI layout (see README): the places of the named sprites, kept in
// a plain text file with one line a sprite: world name, sprite name, x, y, width, height.
package soup.display.sprite;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class GuiLayout {
    final String filename;
    final Map<String,int[]> places = new LinkedHashMap<>();
    boolean editing;

    public GuiLayout(String filename) throws IOException {
        this.filename = filename;
        for(String line : Files.readAllLines(Paths.get(filename))) {
            String [] f = line.trim().split("\\s+");
            if (f.length==6)
                places.put(f[0]+" "+f[1],new int[] {Integer.parseInt(f[2]),Integer.parseInt(f[3]),Integer.parseInt(f[4]),Integer.parseInt(f[5])});
        }
    }

    /**
     * The place of a named sprite, shared with it so that dragging moves both. One the file lacks
     * starts at 0,0 with no size.
     */
    int [] place(String world, String name) {
        return places.computeIfAbsent(world+" "+name,k -> new int[4]);
    }

    public void toggleEditing() {
        editing = !editing;
        if (editing)
            return;
        StringBuilder text = new StringBuilder();
        for(Map.Entry<String,int[]> e : places.entrySet()) {
            int [] p = e.getValue();
            text.append(e.getKey()+" "+p[0]+" "+p[1]+" "+p[2]+" "+p[3]+"\n");
        }
        try {
            Files.writeString(Paths.get(filename),text);
        }
        catch (IOException e) {
            System.err.println("Failed to write "+filename+": "+e);
        }
    }
}
