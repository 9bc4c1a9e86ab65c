#!/usr/bin/env python3
"""Stand-in for the app's backend (its real server is not had here): serves the five paths of
ApiServices (settings, ip, admob, server_free, server_premium) from the data files beside this
script, and the flag images they name under /flags/. "{base}" in a data file becomes this server's
own address as the caller reached it; ip answers the caller's address.
Start: python3 stubs/backend/server.py [port]  (8080 by default, 0 for any free port; it prints the port)."""
import http.server
import json
import os
import sys

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = {"/settings", "/admob", "/server_free", "/server_premium"}


class Handler(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        if self.path == "/ip":
            self.answer(json.dumps({"ip": self.client_address[0]}).encode(), "application/json")
        elif self.path in DATA:
            with open(os.path.join(HERE, self.path[1:] + ".json")) as f:
                base = "http://%s/" % self.headers.get("Host", "localhost")
                self.answer(f.read().replace("{base}", base).encode(), "application/json")
        elif self.path.startswith("/flags/") and os.path.isfile(os.path.join(HERE, "flags", os.path.basename(self.path))):
            with open(os.path.join(HERE, "flags", os.path.basename(self.path)), "rb") as f:
                self.answer(f.read(), "image/png")
        else:
            self.send_error(404)

    def answer(self, body, kind):
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


server = http.server.ThreadingHTTPServer(("localhost", int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler)
print(server.server_address[1], flush=True)
server.serve_forever()
