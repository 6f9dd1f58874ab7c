"""Stand-in for the evveza ad server, an outside ad service: answers /config, /ad and /click, {"code": 0} to any other path,
and serves the images beside it, on 127.0.0.1. Run: python3 stubs/ad_server.py [port, 8765 by default]"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
BASE = "http://127.0.0.1:%d" % PORT


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        ad_type = parse_qs(url.query).get("type", [""])[0]
        answer = {"code": 0}
        if url.path == "/config":
            answer.update(install_bg=BASE + "/install_bg.png", app_url=BASE + "/app/gamebox.apk")
        elif url.path == "/ad" and ad_type in ("banner", "interstitial", "exit"):
            answer["image"] = BASE + "/ad.png"
        elif url.path == "/ad":
            answer = {"code": 1, "msg": "no ad for type " + ad_type}
        elif url.path == "/click":
            answer["url"] = BASE + "/landing/" + ad_type
        elif url.path in ("/ad.png", "/install_bg.png"):
            with open(HERE + url.path, "rb") as f:
                return self.send(f.read())
        self.send(json.dumps(answer).encode())

    def send(self, data):
        self.send_response(200)
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
