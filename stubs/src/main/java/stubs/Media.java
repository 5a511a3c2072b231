// Stands in for the streaming, image and web hosts: the panel's stream files /live/u/p/id.(ts|m3u8),
// /movie/u/p/id.ext and /series/u/p/id.ext (credentials and ids checked against the catalogue), plain /media/...
// files (ad video, M3U streams), all with byte ranges; logos and posters /img/*.png, the ad page /ads/page.html,
// and the site pages / and /iptv/... (official site, share link). The media are made once by ../make-media.sh.
package stubs;

import java.io.IOException;

final class Media {
    private final XtreamPanel panel;
    private final byte[] mp4 = StubServer.resource("media/sample.mp4");
    private final byte[] mkv = StubServer.resource("media/sample.mkv");
    private final byte[] ts = StubServer.resource("media/sample.ts");
    private final byte[] hlsPlaylist = StubServer.resource("media/hls/index.m3u8");
    private final byte[] hlsSegment = StubServer.resource("media/hls/seg0.ts");
    private final byte[] png = StubServer.resource("media/logo.png");
    private final byte[] adPage = StubServer.resource("media/page.html");
    private final byte[] sitePage = StubServer.resource("media/index.html");

    Media(XtreamPanel panel) {
        this.panel = panel;
    }

    boolean handle(StubServer.Call c) throws IOException {
        if (!c.method.equals("GET") && !c.method.equals("HEAD")) return false;
        String p = c.path;
        String[] s = p.split("/");     // "", kind, user, password, file
        if (s.length == 5 && (s[1].equals("live") || s[1].equals("movie") || s[1].equals("series"))) {
            int dot = s[4].lastIndexOf('.');
            if (!panel.active(s[2], s[3])) {
                c.error(401, "invalid credentials or inactive account");
            } else if (dot < 0 || !(s[4].equals("seg0.ts") || panel.hasStream(s[1], s[4].substring(0, dot)))) {
                c.notFound();
            } else {
                video(c, s[4]);
            }
        } else if (p.startsWith("/media/") && p.lastIndexOf('.') > p.lastIndexOf('/')) {
            video(c, p.substring(p.lastIndexOf('/') + 1));
        } else if (p.startsWith("/img/") && p.endsWith(".png")) {
            c.send(200, "image/png", png);
        } else if (p.equals("/ads/page.html")) {
            c.send(200, "text/html; charset=utf-8", adPage);
        } else if (p.equals("/") || p.equals("/iptv") || p.startsWith("/iptv/")) {
            c.send(200, "text/html; charset=utf-8", sitePage);
        } else {
            return false;
        }
        return true;
    }

    /** The clip in the container the file name asks for; the HLS playlist's segment by its own name. */
    private void video(StubServer.Call c, String file) throws IOException {
        if (file.equals("seg0.ts")) c.ranged("video/mp2t", hlsSegment);
        else if (file.endsWith(".ts")) c.ranged("video/mp2t", ts);
        else if (file.endsWith(".m3u8")) c.ranged("application/vnd.apple.mpegurl", hlsPlaylist);
        else if (file.endsWith(".mkv")) c.ranged("video/x-matroska", mkv);
        else c.ranged("video/mp4", mp4);
    }
}
