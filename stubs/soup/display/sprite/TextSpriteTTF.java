// Stand-in for the soup engine's TextSpriteTTF (see README): a text in its own font and colour,
// placed by the GUI layout.
package soup.display.sprite;

import soup.display.DisplayFont;

public class TextSpriteTTF extends Sprite {

    public TextSpriteTTF(SpriteWorld world, String text, int colour, DisplayFont font, String name) {
        super(world,text,name);
        this.font = font;
        this.colour = hilitecolour = colour;
    }
}
