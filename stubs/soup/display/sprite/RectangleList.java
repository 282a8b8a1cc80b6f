// Stand-in for the soup engine's RectangleList (see README): the stand-in repaints the whole screen
// every frame, so no dirty rectangles are kept.
package soup.display.sprite;

public class RectangleList {
}
