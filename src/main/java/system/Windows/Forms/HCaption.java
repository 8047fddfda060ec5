/*
 * Holds the position, colors, text and visibility of a data grid's caption strip and paints it
 * into the owning HDataGrid. It has no Swing component of its own: it stamps a JLabel through a
 * CellRendererPane, and repaint asks the grid to redraw only the caption rectangle. setBounds also
 * places the grid's back and display-parent buttons at the strip's right end.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.CellRendererPane;
import javax.swing.JLabel;

/**
 * <p>
 * Title: HCaption
 * </p>
 * <p>
 * Description: DataGridのキャプションクラス
 * </p>
 */
public class HCaption {

    private HDataGrid hDataGrid = null;
    private int x = 0;
    private int y = 0;
    private int w = 0;
    /**
     * Default height, used until setBounds is called.
     */
    private int h = 26;
    private boolean visible = true;
    private Color backGround = Color.blue;
    private Color foreGround = Color.white;
    private String text = "";
    /**
     * The label is added to this pane in the constructor, so paint can stamp it without it sitting
     * in the grid's component tree.
     */
    private CellRendererPane rendererPane = new CellRendererPane();
    private JLabel jlabel = new JLabel(text);

    /**
     * コンストラクタ
     *
     * @param value
     */
    public HCaption(HDataGrid value) {
        hDataGrid = value;
        rendererPane.add(jlabel);
    }

    /**
     * キャプションを初期化する
     */
    public void init() {
    }

    /**
     * キャプション全体の位置とサイズを指定します。キャプション上のボタンの位置もここで指定する
     *
     * @param xValue
     *            キャプション全体のＸ座標
     * @param yValue
     *            キャプション全体のＹ座標
     * @param wValue
     *            キャプション全体の幅
     * @param hValue
     *            キャプション全体の高さ
     */
    public void setBounds(int xValue, int yValue, int wValue, int hValue) {
        x = xValue;
        y = yValue;
        w = wValue;
        h = hValue;

        // Both buttons are 20 wide, 4 pixels below the top and h minus 8 high. With x 0, y 0,
        // width 300 and height 26, back sits at x 240 and display-parent at x 270, each 20 by 18.
        hDataGrid.backButton.setBounds(xValue + wValue - 60, yValue + 4, 20, hValue - 8);
        hDataGrid.displayParentButton.setBounds(xValue + wValue - 30, yValue + 4, 20, hValue - 8);
    }

    /**
     * キャプション全体の位置とサイズを返します。
     *
     * @return 開始位置とサイズ
     */
    public Rectangle getBounds() {
        return new Rectangle(x, y, w, h);
    }

    /**
     * キャプションのバックカラーを設定します。
     *
     * @param c
     *            バックカラー
     */
    public void setBackground(Color c) {
        backGround = c;
        this.repaint();
    }

    /**
     * キャプションのバックカラーを返します。
     *
     * @return バックカラー
     */
    public Color getBackground() {
        return backGround;
    }

    /**
     * キャプションのフォアカラーを設定します。
     *
     * @param c
     *            フォアカラー
     */
    public void setForeground(Color c) {
        foreGround = c;
        this.repaint();
    }

    /**
     * キャプションのフォアカラーを返します。
     *
     * @return フォアカラー
     */
    public Color getForeground() {
        return foreGround;
    }

    /**
     * キャプションの表示、非表示を設定します。
     *
     * @param b
     *            表示/非表示
     */
    public void setVisible(boolean b) {
        visible = b;
        // Hiding also hides both buttons, but showing does not show them again. No repaint is
        // requested here.
        if (!b) {
            hDataGrid.backButton.setVisible(b);
            hDataGrid.displayParentButton.setVisible(b);
        }
    }

    /**
     * キャプションの表示、非表示を返します。
     *
     * @return 表示/非表示
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * キャプションの高さを返します。
     *
     * @return 高さ
     */
    public int getHeight() {
        return h;
    }

    /**
     * キャプションテキストを返します。
     *
     * @return テキスト
     */
    public String getText() {
        return text;
    }

    /**
     * キャプションテキストを設定する
     *
     * @param value
     *            テキスト
     */
    public void setText(String value) {
        text = value;
        jlabel.setText(text);
        this.repaint();
    }

    /**
     * 再描画を行う
     */
    public void repaint() {
        // Only the caption's rectangle is invalidated, using the bounds last given to setBounds.
        hDataGrid.repaint(x, y, w, h);
    }

    /**
     * 描画処理
     *
     * @param g
     *            　グラフィック
     * @param dgts
     *            DataGridTableStyleオブジェクト
     */
    public void paint(Graphics g, DataGridTableStyle dgts) {
        if (!visible) {
            return;
        }
        // A caption with no width or height is skipped; this covers the state before setBounds,
        // when w is 0.
        if (w <= 0 || h <= 0) {
            return;
        }

        // 背景色でFill
        g.setColor(backGround);
        // Inset 2 pixels on the left, top and right but not the bottom: x 0, y 0, width 300,
        // height 26 fills (2, 2, 296, 24).
        g.fillRect(x + 2, y + 2, w - 4, h - 2);

        // ラベルのセットアップ
        jlabel.setForeground(foreGround);
        // The font is read from the grid's caption font on each paint; the label is drawn into the
        // filled rectangle, and the final true validates it before painting.
        jlabel.setFont(hDataGrid.dataGrid.get_CaptionFont().peer);
        rendererPane.paintComponent(g, jlabel, hDataGrid, x + 2, y + 2, w - 4, h - 2, true);

    }
}
